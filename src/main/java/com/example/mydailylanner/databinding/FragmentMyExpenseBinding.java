/*
 * Gives typed access to the fragment_my_expense layout. Under a ConstraintLayout root it holds the
 * text views currencyTextView, monthTV, remaingBalance, totalExpense and totalIncome, the
 * LinearLayout monthlayout, an ExtendedFloatingActionButton, a TabLayout and a ViewPager2. inflate
 * builds the tree and passes its root to bind, which resolves the nine ids one after another and
 * builds the holder only when all are found. An absent id stops the lookups and raises
 * NullPointerException with that id's resource name, so later ids go unchecked.
 */
package com.example.mydailylanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.mydailylanner.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is a non-null view fixed at construction, so fragment code can use it without
 * null checks while it holds the binding.
 */
public final class FragmentMyExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final LinearLayout monthlayout;

  @NonNull
  public final TextView remaingBalance;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView totalExpense;

  @NonNull
  public final TextView totalIncome;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentMyExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currencyTextView, @NonNull ExtendedFloatingActionButton fab,
      @NonNull TextView monthTV, @NonNull LinearLayout monthlayout,
      @NonNull TextView remaingBalance, @NonNull TabLayout tabLayout,
      @NonNull TextView totalExpense, @NonNull TextView totalIncome,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.currencyTextView = currencyTextView;
    this.fab = fab;
    this.monthTV = monthTV;
    this.monthlayout = monthlayout;
    this.remaingBalance = remaingBalance;
    this.tabLayout = tabLayout;
    this.totalExpense = totalExpense;
    this.totalIncome = totalIncome;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the root view itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_my_expense, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyExpenseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow field order; if both currencyTextView and fab are absent, only the
      // currencyTextView id is reported.
      id = R.id.currencyTextView;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.monthTV;
      TextView monthTV = ViewBindings.findChildViewById(rootView, id);
      if (monthTV == null) {
        break missingId;
      }

      id = R.id.monthlayout;
      LinearLayout monthlayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlayout == null) {
        break missingId;
      }

      id = R.id.remaing_balance;
      TextView remaingBalance = ViewBindings.findChildViewById(rootView, id);
      if (remaingBalance == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.total_Expense;
      TextView totalExpense = ViewBindings.findChildViewById(rootView, id);
      if (totalExpense == null) {
        break missingId;
      }

      id = R.id.total_Income;
      TextView totalIncome = ViewBindings.findChildViewById(rootView, id);
      if (totalIncome == null) {
        break missingId;
      }

      // Last check; getting past it means all nine views were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast expects the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new FragmentMyExpenseBinding((ConstraintLayout) rootView, currencyTextView, fab,
          monthTV, monthlayout, remaingBalance, tabLayout, totalExpense, totalIncome, viewPager);
    }
    // id still holds the failed lookup, such as R.id.tab_layout when only the TabLayout is absent.
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
