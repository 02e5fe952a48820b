package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * A view binding class to bind views with the contents of `print_dialog.xml`'s layout.
 */
public final class PrintDialogBinding implements ViewBinding {
    /**
     * bind casts the print_dialog root to RelativeLayout without checking its type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view matching the `printdialog_back_icon` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final ImageView printdialogBackIcon;

    /**
     * The view matching the `webview_printdialog` view with the corresponding `@+id` ID.
     */
    @NonNull
    public final WebView webviewPrintdialog;

    /**
     * The WebView is held as found. This binding neither configures nor releases it.
     */
    private PrintDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView printdialogBackIcon, @NonNull WebView webviewPrintdialog) {
        this.rootView = rootView;
        this.printdialogBackIcon = printdialogBackIcon;
        this.webviewPrintdialog = webviewPrintdialog;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link PrintDialogBinding} directly from an inflation {@link LayoutInflater
     * LayoutInflater}.
     *
     * @param inflater The inflater to use
     * @return A new instance of {@link PrintDialogBinding} ready for use
     */
    @NonNull
    public static PrintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link PrintDialogBinding} from an {@link LayoutInflater inflater} suitable for
     * inclusion in a view hierarchy.
     *
     * @param inflater The inflater to use
     * @param root The parent ViewGroup, or null
     * @param attachToRoot Whether to add the inflated view to {@code root}
     * @return A new instance of {@link PrintDialogBinding} ready for use
     */
    @NonNull
    public static PrintDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false returns the dialog's own root rather than the parent, which is what bind expects
        // to search.
        View view = inflater.inflate(R.layout.print_dialog, root, false);
        // A true attachToRoot with a null root throws a NullPointerException from addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds the provided {@link View} to a new instance of {@link PrintDialogBinding}.
     *
     * @param rootView The root view of the inflated layout
     * @return A new instance of {@link PrintDialogBinding} ready for use
     * @throws NullPointerException if a required view is missing
     */
    @NonNull
    public static PrintDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.printdialog_back_icon;
            // The result is cast to ImageView. A different view type under this id throws
            // ClassCastException rather than breaking out.
            ImageView printdialogBackIcon = rootView.findViewById(id);
            if (printdialogBackIcon == null) {
                break missingId;
            }

            // Checked only after the back icon is found. When both are absent, the back icon is
            // the one reported.
            id = R.id.webview_printdialog;
            WebView webviewPrintdialog = rootView.findViewById(id);
            if (webviewPrintdialog == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top-level view is not a RelativeLayout.
            return new PrintDialogBinding((RelativeLayout) rootView, printdialogBackIcon,
                    webviewPrintdialog);
        }
        // Only the breaks reach here, with id naming the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
