/*
 * Gives typed access to the fragment_daily_expense layout: two RecyclerViews, a
 * FloatingActionButton and four TextViews under a ConstraintLayout root. The inflate overloads
 * build the tree and forward the root to bind. bind finds the seven children by id in order and
 * builds the binding only when all are present. A failed lookup ends bind with a
 * NullPointerException naming that id, so no partly filled binding is ever returned.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDailyExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * creditRecyclerView and expenseRecyclerView are bound from distinct ids, credit_recycler_view
   * and expense_recycler_view.
   */
  @NonNull
  public final RecyclerView creditRecyclerView;

  @NonNull
  public final FloatingActionButton dailyAddExpense;

  @NonNull
  public final TextView expense;

  @NonNull
  public final RecyclerView expenseRecyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView totalcredit;

  @NonNull
  public final TextView totalexpense;

  private FragmentDailyExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView creditRecyclerView, @NonNull FloatingActionButton dailyAddExpense,
      @NonNull TextView expense, @NonNull RecyclerView expenseRecyclerView,
      @NonNull TextView textView, @NonNull TextView totalcredit, @NonNull TextView totalexpense) {
    this.rootView = rootView;
    this.creditRecyclerView = creditRecyclerView;
    this.dailyAddExpense = dailyAddExpense;
    this.expense = expense;
    this.expenseRecyclerView = expenseRecyclerView;
    this.textView = textView;
    this.totalcredit = totalcredit;
    this.totalexpense = totalexpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added below instead, so bind
    // always gets the inflated layout root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_daily_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyExpenseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Each failing check jumps past the return with id naming that view. For example, if
    // credit_recycler_view and daily_add_expense exist but expense does not, the exception names
    // expense and the remaining four lookups are skipped.
    missingId: {
      id = R.id.credit_recycler_view;
      RecyclerView creditRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creditRecyclerView == null) {
        break missingId;
      }

      id = R.id.daily_add_expense;
      FloatingActionButton dailyAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (dailyAddExpense == null) {
        break missingId;
      }

      id = R.id.expense;
      TextView expense = ViewBindings.findChildViewById(rootView, id);
      if (expense == null) {
        break missingId;
      }

      id = R.id.expense_recycler_view;
      RecyclerView expenseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expenseRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.totalcredit;
      TextView totalcredit = ViewBindings.findChildViewById(rootView, id);
      if (totalcredit == null) {
        break missingId;
      }

      id = R.id.totalexpense;
      TextView totalexpense = ViewBindings.findChildViewById(rootView, id);
      if (totalexpense == null) {
        break missingId;
      }

      return new FragmentDailyExpenseBinding((ConstraintLayout) rootView, creditRecyclerView,
          dailyAddExpense, expense, expenseRecyclerView, textView, totalcredit, totalexpense);
    }
    // Only runs after a break, so id here is always the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
