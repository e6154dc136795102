/*
 * Maps Android layout resource ids and view tags to the concrete binding classes of the data
 * binding library. A static table turns each R.layout id into a small private index, and
 * getDataBinder switches on that index, checks that the root view's tag matches the expected
 * string, and constructs the matching binding class. getLayoutId runs the other way, turning a tag
 * string into its R.layout id through a second table held in a nested class. For that reason the
 * two tables must list the same layouts with matching tag strings. convertBrIdToString resolves
 * numeric ids through a one-entry table, and collectDependencies hands the framework one further
 * mapper.
 */
package com.selleria.ratutor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.databinding.ActivityCaseViewBindingImpl;
import com.selleria.ratutor.databinding.ActivityCasesBindingImpl;
import com.selleria.ratutor.databinding.ActivityMainBindingImpl;
import com.selleria.ratutor.databinding.AnswerSingleItemBindingImpl;
import com.selleria.ratutor.databinding.CaseSettingLayoutBindingImpl;
import com.selleria.ratutor.databinding.CaseSingleItemBindingImpl;
import com.selleria.ratutor.databinding.CountyLayoutSingleItemBindingImpl;
import com.selleria.ratutor.databinding.DeleteSuccessDialogBindingImpl;
import com.selleria.ratutor.databinding.FragmentBetaBindingImpl;
import com.selleria.ratutor.databinding.FragmentChapterBindingImpl;
import com.selleria.ratutor.databinding.FragmentInfoBindingImpl;
import com.selleria.ratutor.databinding.ItemsItemViewBindingImpl;
import com.selleria.ratutor.databinding.QuestionLayoutFourBindingImpl;
import com.selleria.ratutor.databinding.QuestionLayoutOneAndTwoBindingImpl;
import com.selleria.ratutor.databinding.QuestionLayoutThreeBindingImpl;
import com.selleria.ratutor.databinding.QuestionLayoutZeroBindingImpl;
import com.selleria.ratutor.databinding.ResetDialogBindingImpl;
import com.selleria.ratutor.databinding.SerieIntroSingleItemBindingImpl;
import com.selleria.ratutor.databinding.SerieTimegapLayoutBindingImpl;
import com.selleria.ratutor.databinding.SerieWithoutIntroMultilayoutBindingImpl;
import com.selleria.ratutor.databinding.SerieWithoutIntroSinglelayoutBindingImpl;
import com.selleria.ratutor.databinding.UpdateAvailableDialogBindingImpl;
import com.selleria.ratutor.databinding.UpperLowerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each LAYOUT_ constant is a private index used only inside this class. They run from 1 to 23 with
 * no gaps and must stay above zero, because a zero from the lookup table means the layout is not
 * registered here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This one is 2 while LAYOUT_ACTIVITYCASEVIEW is 1, so the values do not follow declaration
   * order; only uniqueness and positivity matter to the switch in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCASES = 2;

  private static final int LAYOUT_ACTIVITYCASEVIEW = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ANSWERSINGLEITEM = 4;

  private static final int LAYOUT_CASESETTINGLAYOUT = 5;

  private static final int LAYOUT_CASESINGLEITEM = 6;

  private static final int LAYOUT_COUNTYLAYOUTSINGLEITEM = 7;

  private static final int LAYOUT_DELETESUCCESSDIALOG = 8;

  private static final int LAYOUT_FRAGMENTBETA = 9;

  private static final int LAYOUT_FRAGMENTCHAPTER = 10;

  private static final int LAYOUT_FRAGMENTINFO = 11;

  private static final int LAYOUT_ITEMSITEMVIEW = 12;

  private static final int LAYOUT_QUESTIONLAYOUTFOUR = 13;

  private static final int LAYOUT_QUESTIONLAYOUTONEANDTWO = 14;

  private static final int LAYOUT_QUESTIONLAYOUTTHREE = 15;

  private static final int LAYOUT_QUESTIONLAYOUTZERO = 16;

  private static final int LAYOUT_RESETDIALOG = 17;

  private static final int LAYOUT_SERIEINTROSINGLEITEM = 18;

  private static final int LAYOUT_SERIETIMEGAPLAYOUT = 19;

  private static final int LAYOUT_SERIEWITHOUTINTROMULTILAYOUT = 20;

  private static final int LAYOUT_SERIEWITHOUTINTROSINGLELAYOUT = 21;

  private static final int LAYOUT_UPDATEAVAILABLEDIALOG = 22;

  private static final int LAYOUT_UPPERLOWERLAYOUT = 23;

  /**
   * Translates an R.layout id to one of the private indices above and is sized for the 23 entries
   * put in the static block. SparseIntArray.get returns 0 for an absent key, which is why no index
   * may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each line pairs a layout resource with its index. A layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup; without the case it falls through to
    // null, and without the tag entry getLayoutId returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_case_view, LAYOUT_ACTIVITYCASEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cases, LAYOUT_ACTIVITYCASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_single_item, LAYOUT_ANSWERSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_setting_layout, LAYOUT_CASESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.case_single_item, LAYOUT_CASESINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.county_layout_single_item, LAYOUT_COUNTYLAYOUTSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_success_dialog, LAYOUT_DELETESUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_beta, LAYOUT_FRAGMENTBETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter, LAYOUT_FRAGMENTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_item_view, LAYOUT_ITEMSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_layout_four, LAYOUT_QUESTIONLAYOUTFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_layout_one_and_two, LAYOUT_QUESTIONLAYOUTONEANDTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_layout_three, LAYOUT_QUESTIONLAYOUTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_layout_zero, LAYOUT_QUESTIONLAYOUTZERO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reset_dialog, LAYOUT_RESETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serie_intro_single_item, LAYOUT_SERIEINTROSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serie_timegap_layout, LAYOUT_SERIETIMEGAPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serie_without_intro_multilayout, LAYOUT_SERIEWITHOUTINTROMULTILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.serie_without_intro_singlelayout, LAYOUT_SERIEWITHOUTINTROSINGLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_available_dialog, LAYOUT_UPDATEAVAILABLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upper_lower_layout, LAYOUT_UPPERLOWERLAYOUT);
  }

  /**
   * Builds the binding for a single root view. For example, with layoutId R.layout.fragment_info
   * the table yields 11, the view's tag must equal "layout/fragment_info_0", and a
   * FragmentInfoBindingImpl is returned; that same tag passed with any other registered layoutId
   * throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not registered in the table come back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts are handled here; any other id skips the tag check entirely and
    // returns null.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag fails with the same RuntimeException
      // whichever registered layout was requested.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: call equals on the string literal, so a tag that is not a
      // String simply fails the comparison, then either construct the binding or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCASEVIEW: {
          if ("layout/activity_case_view_0".equals(tag)) {
            return new ActivityCaseViewBindingImpl(component, view);
          }
          // Reached when the view carries another layout's tag or an arbitrary object; the message
          // includes the received tag so the mismatch is visible.
          throw new IllegalArgumentException("The tag for activity_case_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASES: {
          if ("layout/activity_cases_0".equals(tag)) {
            return new ActivityCasesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cases is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERSINGLEITEM: {
          if ("layout/answer_single_item_0".equals(tag)) {
            return new AnswerSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CASESETTINGLAYOUT: {
          if ("layout/case_setting_layout_0".equals(tag)) {
            return new CaseSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASESINGLEITEM: {
          if ("layout/case_single_item_0".equals(tag)) {
            return new CaseSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for case_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTYLAYOUTSINGLEITEM: {
          if ("layout/county_layout_single_item_0".equals(tag)) {
            return new CountyLayoutSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for county_layout_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETESUCCESSDIALOG: {
          if ("layout/delete_success_dialog_0".equals(tag)) {
            return new DeleteSuccessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBETA: {
          if ("layout/fragment_beta_0".equals(tag)) {
            return new FragmentBetaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beta is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAPTER: {
          if ("layout/fragment_chapter_0".equals(tag)) {
            return new FragmentChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSITEMVIEW: {
          if ("layout/items_item_view_0".equals(tag)) {
            return new ItemsItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for items_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONLAYOUTFOUR: {
          if ("layout/question_layout_four_0".equals(tag)) {
            return new QuestionLayoutFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_layout_four is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONLAYOUTONEANDTWO: {
          if ("layout/question_layout_one_and_two_0".equals(tag)) {
            return new QuestionLayoutOneAndTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_layout_one_and_two is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONLAYOUTTHREE: {
          if ("layout/question_layout_three_0".equals(tag)) {
            return new QuestionLayoutThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_layout_three is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONLAYOUTZERO: {
          if ("layout/question_layout_zero_0".equals(tag)) {
            return new QuestionLayoutZeroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_layout_zero is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETDIALOG: {
          if ("layout/reset_dialog_0".equals(tag)) {
            return new ResetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIEINTROSINGLEITEM: {
          if ("layout/serie_intro_single_item_0".equals(tag)) {
            return new SerieIntroSingleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serie_intro_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIETIMEGAPLAYOUT: {
          if ("layout/serie_timegap_layout_0".equals(tag)) {
            return new SerieTimegapLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serie_timegap_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIEWITHOUTINTROMULTILAYOUT: {
          if ("layout/serie_without_intro_multilayout_0".equals(tag)) {
            return new SerieWithoutIntroMultilayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serie_without_intro_multilayout is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIEWITHOUTINTROSINGLELAYOUT: {
          if ("layout/serie_without_intro_singlelayout_0".equals(tag)) {
            return new SerieWithoutIntroSinglelayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for serie_without_intro_singlelayout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEAVAILABLEDIALOG: {
          if ("layout/update_available_dialog_0".equals(tag)) {
            return new UpdateAvailableDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_available_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UPPERLOWERLAYOUT: {
          if ("layout/upper_lower_layout_0".equals(tag)) {
            return new UpperLowerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upper_lower_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for unregistered layout ids, because every index from 1 to 23 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. A null or empty array returns null
   * before any lookup; for a registered layout the first view's tag must be non-null, and since
   * the switch has no cases the method then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard keeps the views[0] access below from throwing on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Reached for unregistered ids and, because the switch is empty, for registered ones too.
    return null;
  }

  /**
   * Reverse mapping from a root view tag to its R.layout id. For example "layout/reset_dialog_0"
   * gives R.layout.reset_dialog, while null or any tag missing from the table gives 0, the same
   * value that signals absence in the integer lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialized on its first use, so its table is built on the first
    // call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a numeric id to its name. Only id 0 is present, mapping to "_all"; SparseArray.get
   * returns null for every other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base-adapters mapper from androidx.databinding.library as the only further mapper
    // handed to the framework.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString; keeping it in its own class means it is
   * initialized only when first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Zero is the sole key, so every other id resolves to null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId. Its keys must be the same strings getDataBinder
   * compares against, so that a tag resolved here passes the tag check for the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity matches the 23 entries added below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is the layout name with "layout/" in front and "_0" after it, and the 23 entries
      // mirror those in INTERNAL_LAYOUT_ID_LOOKUP one for one.
      sKeys.put("layout/activity_case_view_0", R.layout.activity_case_view);
      sKeys.put("layout/activity_cases_0", R.layout.activity_cases);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/answer_single_item_0", R.layout.answer_single_item);
      sKeys.put("layout/case_setting_layout_0", R.layout.case_setting_layout);
      sKeys.put("layout/case_single_item_0", R.layout.case_single_item);
      sKeys.put("layout/county_layout_single_item_0", R.layout.county_layout_single_item);
      sKeys.put("layout/delete_success_dialog_0", R.layout.delete_success_dialog);
      sKeys.put("layout/fragment_beta_0", R.layout.fragment_beta);
      sKeys.put("layout/fragment_chapter_0", R.layout.fragment_chapter);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/items_item_view_0", R.layout.items_item_view);
      sKeys.put("layout/question_layout_four_0", R.layout.question_layout_four);
      sKeys.put("layout/question_layout_one_and_two_0", R.layout.question_layout_one_and_two);
      sKeys.put("layout/question_layout_three_0", R.layout.question_layout_three);
      sKeys.put("layout/question_layout_zero_0", R.layout.question_layout_zero);
      sKeys.put("layout/reset_dialog_0", R.layout.reset_dialog);
      sKeys.put("layout/serie_intro_single_item_0", R.layout.serie_intro_single_item);
      sKeys.put("layout/serie_timegap_layout_0", R.layout.serie_timegap_layout);
      sKeys.put("layout/serie_without_intro_multilayout_0", R.layout.serie_without_intro_multilayout);
      sKeys.put("layout/serie_without_intro_singlelayout_0", R.layout.serie_without_intro_singlelayout);
      sKeys.put("layout/update_available_dialog_0", R.layout.update_available_dialog);
      sKeys.put("layout/upper_lower_layout_0", R.layout.upper_lower_layout);
    }
  }
}
