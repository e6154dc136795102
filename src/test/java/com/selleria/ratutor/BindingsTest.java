/*
 * Checks under Robolectric that every layout resource with a generated data-binding implementation
 * class inflates through DataBindingUtil into exactly that class, with each public instance view
 * field set. It also checks that three drawables still resolve from fixed numeric ids to their
 * entry names. The first test walks the fields of R.layout and turns each snake_case name into a
 * class name with camel. Layouts for which no such class loads are skipped. The number of layouts
 * actually checked must come to 23, so adding or removing a bound layout changes that expected
 * count.
 */
package com.selleria.ratutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout the mapper knows inflates into its own binding class with all its views bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        // Wrapping the application in the app's theme lets theme attributes used by the layouts
        // resolve while they inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_RATutor);
        int count = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            Class<?> binding;
            try {
                // For example, a layout named case_item is looked up as
                // com.selleria.ratutor.databinding.CaseItemBindingImpl, the concrete class the
                // binding library generates next to the abstract binding.
                binding = Class.forName("com.selleria.ratutor.databinding." + camel(name) + "BindingImpl");
            } catch (ClassNotFoundException notBound) {
                // A missing class means the layout has no data binding, so it is neither inflated
                // nor counted.
                continue;
            }
            // The FrameLayout only supplies layout parameters; attachToParent false keeps the
            // inflated root detached from it.
            ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), layout.getInt(null), new FrameLayout(context), false);
            assertNotNull(name, inflated);
            assertEquals(name, binding, inflated.getClass());
            // The view fields live on the abstract binding class, the Impl's superclass, so its
            // declared fields are read. Only public non-static fields count as bound views, which
            // skips the static helpers and the Impl's own private state.
            for (Field view : binding.getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(name + "." + view.getName(), view.get(inflated));
                }
            }
            count++;
        }
        // The count only grows for layouts that loaded an Impl class and passed every check above.
        assertEquals(23, count);
    }

    @Test
    public void drawablesNamedByNumberKeepTheirIds() {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        // The ids are literals, so the test fails as soon as resource generation gives these
        // drawables other numbers.
        assertEquals("summary_imageset", res.getResourceEntryName(2131165450));
        assertEquals("question_answered_right_imageset", res.getResourceEntryName(2131165445));
        assertEquals("clinical_examination_imageset", res.getResourceEntryName(2131165321));
    }

    /**
     * Joins the underscore-separated parts with each first letter upper-cased, e.g.
     * summary_imageset becomes SummaryImageset. An empty part, as from two underscores in a row,
     * makes charAt(0) throw StringIndexOutOfBoundsException.
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        for (String part : name.split("_")) {
            out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return out.toString();
    }
}
