/*
 * Shows a bottom sheet with three scroll pickers for year, month and day, and reports the chosen
 * date to a listener. Years run from 1970 to the current year. When the last year is picked, the
 * month and day lists shrink to the current month and day, so no later date can be chosen. The
 * year listener sets selectedYear and refills the other two lists, and the month listener reads
 * selectedYear to size the day list, so both depend on the max fields set in initView. Dismissal
 * releases all pickers before the caller's dismiss listener runs.
 */
package com.obvadex.renrenplay.android.mine.views;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.renren.android.lib.base.views.BaseDialog;
import com.obvadex.renrenplay.android.R;
import com.obvadex.renrenplay.android.util.DateUtils;
import com.obvadex.renrenplay.android.views.PickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 生日选择框
 *
 */
public class BirthdaySelectorDialog extends BaseDialog {

  @BindView(R.id.pickerview_year)
  PickerView pickerview_year;
  @BindView(R.id.pickerview_month)
  PickerView pickerview_month;
  @BindView(R.id.pickerview_day)
  PickerView pickerview_day;

  /**
   * Year the month listener sizes days against; it stays 0 until the year picker first reports a
   * change.
   */
  private int selectedYear;
  /**
   * Today's year, month and day, parsed in initView; each stays 0 if its parse fails.
   */
  private int maxYear;
  private int maxMonth;
  private int maxDay;

  private OnDateSelectedListener dateListener;

  private List<String> yearList;

  public BirthdaySelectorDialog(@NonNull Context context) {
    super(context, R.style.shareBottomDialog);
  }

  @Override
  public int getContentLayout() {
    return R.layout.dlg_birthday_selector;
  }

  @Override
  protected void initListener() {

    pickerview_year.setOnPickerChangeListener(new PickerView.OnPickerChangeListener() {
      @Override
      public void onPickerChange(View pickerView, String selectedText, int selectedTag,
          int selectedPosition) {
        // Only the last position maps to maxYear and trims the months to maxMonth and the days to
        // maxDay; position 0, for example, gives 1970 with 12 months and 31 days.
        selectedYear =
            selectedPosition == yearList.size() - 1 ? maxYear : 1970 + selectedPosition;
        fillMonths(selectedPosition == yearList.size() - 1 ? maxMonth : 12);
        fillDays(selectedPosition == yearList.size() - 1 ? maxDay : 31);
      }
    }, 1);


    pickerview_month.setOnPickerChangeListener(new PickerView.OnPickerChangeListener() {
      @Override
      public void onPickerChange(View pickerView, String selectedText, int selectedTag,
          int selectedPosition) {
        // In the current year's current month the day list ends at today; otherwise DateUtils
        // gives the month length, with position 1 meaning month 2.
        int days = selectedYear == maxYear && selectedPosition == maxMonth - 1 ? maxDay
            : DateUtils.daysInMonth(selectedYear, selectedPosition + 1);
        fillDays(days);
      }
    }, 2);
  }

  private void fillDays(int n) {
    List<String> days = new ArrayList<>();
    // Entries are 1-based: n of 3 gives 1日, 2日, 3日, so index i stands for day i + 1.
    for (int i = 0; i < n; i++) {
      days.add((i + 1) + "日");
    }
    pickerview_day.setDataList(days);
  }

  private void fillMonths(int n) {
    List<String> months = new ArrayList<>();
    for (int i = 0; i < n; i++) {
      months.add((i + 1) + "月");
    }
    pickerview_month.setDataList(months);
  }

  private void fillYears() {
    yearList = new ArrayList<>();
    // If maxYear stayed 0, the loop adds nothing and the list is empty.
    for (int i = 1970; i <= maxYear; i++) {
      yearList.add(String.valueOf(i));
    }
    pickerview_year.setDataList(yearList);
    // Opens on index 28, the 29th entry counted from 1970.
    pickerview_year.setSelected(28);
  }

  @Override
  protected void initView(View view) {

    pickerview_year.setCanScroll(true);
    pickerview_year.setCanScrollLoop(false);
    pickerview_year.setCanShowAnim(true);
    pickerview_year.setTextLeanAngel(0.2f);

    pickerview_month.setCanScroll(true);
    pickerview_month.setCanScrollLoop(false);
    pickerview_month.setCanShowAnim(true);

    pickerview_day.setCanScroll(true);
    pickerview_day.setCanScrollLoop(false);
    pickerview_day.setCanShowAnim(true);
    pickerview_day.setTextLeanAngel(-0.2f);


    try {
      // The suffix character is stripped before parsing; any exception leaves the field at 0.
      this.maxYear = Integer.parseInt(DateUtils.currentYear().replace("年", ""));
    } catch (Exception e) {
    }

    try {
      this.maxMonth = Integer.parseInt(DateUtils.currentMonth().replace("月", ""));
    } catch (Exception e) {
    }

    try {
      this.maxDay = Integer.parseInt(DateUtils.currentDayOfMonth().replace("日", ""));
    } catch (Exception e) {
    }

    // Until a picker change trims them, the lists show every year, 12 months and 31 days.
    fillYears();
    fillMonths(12);
    fillDays(31);
  }

  @Override
  protected void initData() {
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    Window window = getWindow();
    if (window != null) {
      window.setGravity(Gravity.BOTTOM);
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutParams.dimAmount = 0.3f;
      window.setAttributes(layoutParams);
    }
  }

  public void setOnDateSelectedListener(OnDateSelectedListener listener) {
    this.dateListener = listener;
  }


  @OnClick({R.id.tv_birthday_cancel, R.id.tv_birthday_finish})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_birthday_cancel:
        dismiss();
        break;
      case R.id.tv_birthday_finish:
        // Indices are turned back into values the same way the lists were built: year is index +
        // 1970, month and day are index + 1. This branch does not dismiss the dialog itself.
        if (dateListener != null) {
          dateListener.onDateSelected(pickerview_year.getSelectedIndex() + 1970,
              pickerview_month.getSelectedIndex() + 1, (pickerview_day.getSelectedIndex() + 1));
        }
        break;
    }
  }

  @Override
  public void setOnDismissListener(@Nullable final DialogInterface.OnDismissListener listener) {
    // Wraps the caller's listener so the pickers are released on every dismissal, even when
    // listener is null.
    super.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // The null checks cover a dismissal before the pickers are bound.
        if (pickerview_year != null) {
          pickerview_year.release();
        }
        if (pickerview_month != null) {
          pickerview_month.release();
        }
        if (pickerview_day != null) {
          pickerview_day.release();
        }
        if (listener != null) {
          listener.onDismiss(dialog);
        }
      }
    });
  }

  public interface OnDateSelectedListener {
    /**
     * The values arrive as boxed ints typed as Object.
     */
    void onDateSelected(Object year, Object month, Object day);
  }
}
