/*
 * Resolves the single data-binding layout to its binding class, matching by layout id plus the tag
 * on the inflated root. Any other layout, any other tag and any multi-root request get null, or 0
 * from getLayoutId.
 */
package androidx.databinding;

import android.view.View;

import com.mobile.a407.selfserviceandroid.R;
import com.mobile.a407.selfserviceandroid.databinding.OverviewPageAccountSectionBindingImpl;

/**
 * The mapper the data-binding compiler would generate: DataBindingUtil finds the binding of the
 * app's one data-binding layout, overview_page_account_section, through it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the id and the root's tag must match, so a root with no tag or another tag gets
        // null even for this layout id.
        if (layoutId == R.layout.overview_page_account_section
                && "layout/overview_page_account_section_0".equals(view.getTag())) {
            return new OverviewPageAccountSectionBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup from a root tag to its layout id; 0 means the tag belongs to no
        // data-binding layout.
        return "layout/overview_page_account_section_0".equals(tag) ? R.layout.overview_page_account_section : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
