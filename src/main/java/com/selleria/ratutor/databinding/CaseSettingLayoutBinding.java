/*
 * Typed handle on case_setting_layout, exposing three seek bars for contrast, gamma and overlay
 * font size, and four text views. Each inflate or bind factory passes this layout's resource id to
 * ViewDataBinding, which builds the concrete subclass. Overloads without a component use
 * DataBindingUtil's default. The fields are final and are assigned once, in the order the subclass
 * passes them.
 */
package com.selleria.ratutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selleria.ratutor.R;

public abstract class CaseSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageSimpleTv;

  @NonNull
  public final SeekBar contrastSeekbar;

  @NonNull
  public final SeekBar gammaSeekbar;

  @NonNull
  public final TextView genderSimpleTv;

  @NonNull
  public final TextView historySimpleTv;

  @NonNull
  public final SeekBar overlayFontSizeSeekbar;

  @NonNull
  public final TextView resetTv;

  /**
   * Views come in alphabetical order of field name, and the subclass must pass them in exactly
   * that order. Adding a view therefore means changing both constructor signatures.
   */
  protected CaseSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageSimpleTv, SeekBar contrastSeekbar, SeekBar gammaSeekbar,
      TextView genderSimpleTv, TextView historySimpleTv, SeekBar overlayFontSizeSeekbar,
      TextView resetTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageSimpleTv = ageSimpleTv;
    this.contrastSeekbar = contrastSeekbar;
    this.gammaSeekbar = gammaSeekbar;
    this.genderSimpleTv = genderSimpleTv;
    this.historySimpleTv = historySimpleTv;
    this.overlayFontSizeSeekbar = overlayFontSizeSeekbar;
    this.resetTv = resetTv;
  }

  @NonNull
  public static CaseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A null root is allowed, and then nothing is attached
    // whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static CaseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaseSettingLayoutBinding>inflateInternal(inflater, R.layout.case_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CaseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so a caller that places the view later must
    // supply its layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CaseSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaseSettingLayoutBinding>inflateInternal(inflater, R.layout.case_setting_layout, null, false, component);
  }

  public static CaseSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CaseSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a case_setting_layout inflation.
    return (CaseSettingLayoutBinding)bind(component, view, R.layout.case_setting_layout);
  }
}
