/*
 * Binds the add-transaction dialog layout to typed fields covering two input groups and the
 * control that chooses between them. One group is an expense layout with amount and description
 * inputs, the other an income layout with its own amount and description inputs, and there is a
 * radio group with expense and income buttons. inflate creates the view tree and hands it to bind,
 * which looks up all nine children and only then builds the instance. The binding holds references
 * only and attaches no listeners, so switching between the two groups is left to the code that
 * owns the binding.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class DialogAddExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final LinearLayout expenseLayout;

  @NonNull
  public final EditText incomeAmountInput;

  @NonNull
  public final EditText incomeDescriptionInput;

  @NonNull
  public final LinearLayout incomeLayout;

  @NonNull
  public final RadioButton radioExpense;

  @NonNull
  public final RadioButton radioIncome;

  @NonNull
  public final RadioGroup transactionTypeGroup;

  /**
   * Private, so bind is the only way to build an instance; every argument has already been checked
   * for null there.
   */
  private DialogAddExpenseBinding(@NonNull LinearLayout rootView, @NonNull EditText amountInput,
      @NonNull EditText descriptionInput, @NonNull LinearLayout expenseLayout,
      @NonNull EditText incomeAmountInput, @NonNull EditText incomeDescriptionInput,
      @NonNull LinearLayout incomeLayout, @NonNull RadioButton radioExpense,
      @NonNull RadioButton radioIncome, @NonNull RadioGroup transactionTypeGroup) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.descriptionInput = descriptionInput;
    this.expenseLayout = expenseLayout;
    this.incomeAmountInput = incomeAmountInput;
    this.incomeDescriptionInput = incomeDescriptionInput;
    this.incomeLayout = incomeLayout;
    this.radioExpense = radioExpense;
    this.radioIncome = radioIncome;
    this.transactionTypeGroup = transactionTypeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root is not attached and takes no layout
   * parameters from a parent.
   */
  @NonNull
  public static DialogAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which then returns the layout root and
    // not the parent. The view is attached below instead, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.dialog_add_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddExpenseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view. id is set before each one,
    // so after a break it holds the ID that failed, for example R.id.income_layout when the five
    // views before it were found.
    missingId: {
      id = R.id.amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.description_input;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.expense_layout;
      LinearLayout expenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseLayout == null) {
        break missingId;
      }

      id = R.id.income_amount_input;
      EditText incomeAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (incomeAmountInput == null) {
        break missingId;
      }

      id = R.id.income_description_input;
      EditText incomeDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (incomeDescriptionInput == null) {
        break missingId;
      }

      id = R.id.income_layout;
      LinearLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.radio_expense;
      RadioButton radioExpense = ViewBindings.findChildViewById(rootView, id);
      if (radioExpense == null) {
        break missingId;
      }

      id = R.id.radio_income;
      RadioButton radioIncome = ViewBindings.findChildViewById(rootView, id);
      if (radioIncome == null) {
        break missingId;
      }

      id = R.id.transaction_type_group;
      RadioGroup transactionTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAddExpenseBinding((LinearLayout) rootView, amountInput, descriptionInput,
          expenseLayout, incomeAmountInput, incomeDescriptionInput, incomeLayout, radioExpense,
          radioIncome, transactionTypeGroup);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
