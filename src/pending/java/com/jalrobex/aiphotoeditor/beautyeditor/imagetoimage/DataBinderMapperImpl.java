/*
 * Maps layout resource ids to generated data-binding classes for two question-screen layouts.
 * getDataBinder turns a resource id into a local constant through the lookup table, checks the
 * root view's tag and builds the matching binding; unknown ids and missing or wrong tags give
 * null. collectDependencies returns the base-adapter and tutorial mappers so that their layouts
 * are resolved as well.
 */
package com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.foundation.text.input.internal.w_2;
import androidx.databinding.e_2;
import androidx.databinding.f_2;
import androidx.databinding.z_2;
import androidx.media3.exoplayer.source.chunk.a;

import app.ui.onboarding.OnboardingNativeBinding;
import app.ui.onboarding.OnboardingShimmerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends e_2 {
  private static final int LAYOUT_FRAGMENTQUESTIONSCREEN = 1;

  private static final int LAYOUT_FRAGMENTQUESTIONSCREENLARGE = 2;

  /**
   * SparseIntArray returns 0 for an unknown id, so the layout constants start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_screen, LAYOUT_FRAGMENTQUESTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_screen_large, LAYOUT_FRAGMENTQUESTIONSCREENLARGE);
  }

  @Override
  public z_2 getDataBinder(f_2 mapper, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        a.v("view must have a tag");
        return null;
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTQUESTIONSCREEN: {
          // The tag must equal the generated text exactly, including the _0 suffix.
          if ("layout/fragment_question_screen_0".equals(tag)) {
            return new OnboardingShimmerBinding(view);
          }
          a.i(w_2.l(tag, "The tag for fragment_question_screen is invalid. Received: "));
          return null;
        }
        case  LAYOUT_FRAGMENTQUESTIONSCREENLARGE: {
          if ("layout/fragment_question_screen_large_0".equals(tag)) {
            return new OnboardingNativeBinding(view);
          }
          a.i(w_2.l(tag, "The tag for fragment_question_screen_large is invalid. Received: "));
          return null;
        }
      }
    }
    return null;
  }

  @Override
  public z_2 getDataBinder(f_2 mapper, View[] views, int layoutId) {
    // The multi-view form never builds a binding: after the empty-array and tag checks it always
    // returns null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        a.v("view must have a tag");
        return null;
      }
    }
    return null;
  }

  @Override
  public List<e_2> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    List<e_2> result = new ArrayList<e_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velririo.tutorial.DataBinderMapperImpl());
    return result;
  }
}
