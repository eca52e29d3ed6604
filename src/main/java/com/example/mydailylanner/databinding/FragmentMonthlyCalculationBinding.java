/*
 * Binds the fragment_monthly_calculation layout, whose root is a LinearLayout, to three TextViews
 * and two RecyclerViews. inflate creates the tree and forwards the root to bind. bind finds each
 * child by id in order and calls the private constructor only when all five exist; otherwise it
 * throws naming the first missing id.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mydailylanner.R;

public final class FragmentMonthlyCalculationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and getRoot returns that type, so the cast in bind must match the
   * layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailyCalculationDate;

  @NonNull
  public final TextView dailyExpenseTotal;

  @NonNull
  public final TextView dailyIncomeTotal;

  /**
   * Bound from expense_recycler_view, an id also used in the daily expense layout; each binding
   * searches only below its own root, so the two never mix.
   */
  @NonNull
  public final RecyclerView expenseRecyclerView;

  @NonNull
  public final RecyclerView incomeRecyclerView;

  private FragmentMonthlyCalculationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dailyCalculationDate, @NonNull TextView dailyExpenseTotal,
      @NonNull TextView dailyIncomeTotal, @NonNull RecyclerView expenseRecyclerView,
      @NonNull RecyclerView incomeRecyclerView) {
    this.rootView = rootView;
    this.dailyCalculationDate = dailyCalculationDate;
    this.dailyExpenseTotal = dailyExpenseTotal;
    this.dailyIncomeTotal = dailyIncomeTotal;
    this.expenseRecyclerView = expenseRecyclerView;
    this.incomeRecyclerView = incomeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so bind receives this layout's root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_monthly_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyCalculationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A null result breaks out with id set; for example, a tree missing only income_recycler_view
    // passes four checks and reports that last id.
    missingId: {
      id = R.id.daily_calculation_date;
      TextView dailyCalculationDate = ViewBindings.findChildViewById(rootView, id);
      if (dailyCalculationDate == null) {
        break missingId;
      }

      id = R.id.daily_expense_total;
      TextView dailyExpenseTotal = ViewBindings.findChildViewById(rootView, id);
      if (dailyExpenseTotal == null) {
        break missingId;
      }

      id = R.id.daily_income_total;
      TextView dailyIncomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (dailyIncomeTotal == null) {
        break missingId;
      }

      id = R.id.expense_recycler_view;
      RecyclerView expenseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expenseRecyclerView == null) {
        break missingId;
      }

      id = R.id.income_recycler_view;
      RecyclerView incomeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incomeRecyclerView == null) {
        break missingId;
      }

      return new FragmentMonthlyCalculationBinding((LinearLayout) rootView, dailyCalculationDate,
          dailyExpenseTotal, dailyIncomeTotal, expenseRecyclerView, incomeRecyclerView);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
