/*
 * Binds the job_resume_list_no_location_item_layout layout, a LinearLayout root with four
 * children. Two of them are text views, one is an image view and one is a plain View. Callers
 * either call inflate, which inflates the layout and passes the root to bind, or call bind on a
 * tree they already hold. bind looks up all four children first, then checks them for null in the
 * same order. The object is built only if every child is present. Otherwise an exception names the
 * first missing ID.
 */
package com.dortefen.bangjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.bangbang.uicomponents.IMImageView;
import com.dortefen.bangbang.uicomponents.IMTextView;
import com.dortefen.bangjob.R;

@SuppressWarnings("unused")
public final class JobResumeListNoLocationItemLayoutBinding implements ViewBinding {
    
    // Container Layout
    private final LinearLayout rootView;

    /**
     * View: go_permission_line
     */
    public final View goPermissionLine;
    /**
     * IMTextView: go_permission_setting
     */
    public final IMTextView goPermissionSetting;
    /**
     * IMTextView: job_no_locaiont_text
     */
    public final IMTextView jobNoLocaiontText;
    /**
     * IMImageView: location_icon
     */
    public final IMImageView locationIcon;
    


    /**
     * Private, called only by bind after all four lookups have returned non-null views, so none of
     * these fields is ever null.
     */
    private JobResumeListNoLocationItemLayoutBinding(LinearLayout rootView,
                                     View goPermissionLine, IMTextView goPermissionSetting, IMTextView jobNoLocaiontText, IMImageView locationIcon) {
        this.rootView = rootView;
        this.goPermissionLine = goPermissionLine;
        this.goPermissionSetting = goPermissionSetting;
        this.jobNoLocaiontText = jobNoLocaiontText;
        this.locationIcon = locationIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to bind, the root of the item.
        return rootView;
    }

    /**
     * Inflates a new instance of JobResumeListNoLocationItemLayoutBinding
     */
    public static JobResumeListNoLocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of JobResumeListNoLocationItemLayoutBinding with parent and 
     * attachToParent specified
     */
    public static JobResumeListNoLocationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return this layout's root rather than the
        // parent; a non-null parent still shapes the layout params.
        View root = inflater.inflate(R.layout.job_resume_list_no_location_item_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds views and creates instance of JobResumeListNoLocationItemLayoutBinding class.
     * Throws if a required view is missing.
     */
    public static JobResumeListNoLocationItemLayoutBinding bind(@NonNull View rootView) {
        // Set before each check so that, after a break, it holds the ID of the first missing view.
        int id;
        View id_go_permission_line = rootView.findViewById(R.id.go_permission_line);
        View id_go_permission_setting = rootView.findViewById(R.id.go_permission_setting);
        View id_job_no_locaiont_text = rootView.findViewById(R.id.job_no_locaiont_text);
        View id_location_icon = rootView.findViewById(R.id.location_icon);
        // Checks follow the lookup order. For example, if go_permission_setting and location_icon
        // are both missing, the go_permission_setting check breaks first and the message names it.
        missingId: {
            id = R.id.go_permission_line;
            if (id_go_permission_line == null) break missingId;
            id = R.id.go_permission_setting;
            if (id_go_permission_setting == null) break missingId;
            id = R.id.job_no_locaiont_text;
            if (id_job_no_locaiont_text == null) break missingId;
            id = R.id.location_icon;
            if (id_location_icon == null) break missingId;
            // Runs only when all four checks pass; each cast throws ClassCastException if the view
            // under that ID has another type, and rootView must be a LinearLayout.
            return new JobResumeListNoLocationItemLayoutBinding(
                (LinearLayout) rootView,
                    (View) id_go_permission_line,
                    (IMTextView) id_go_permission_setting,
                    (IMTextView) id_job_no_locaiont_text,
                    (IMImageView) id_location_icon
            );
        }
        // Reached only by breaking out of missingId, since success returns inside it;
        // getResourceName turns the int ID into its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
