/*
 * Gives typed access to the views of the whiteboard_surround layout. inflate builds the view tree
 * from that layout and passes it to bind; bind looks up each required view by id and stores it in
 * a public final field. bind can also be called directly on a tree that was inflated elsewhere.
 * The object is built only after every lookup succeeds, so each field is non-null for the object's
 * whole life. The first view that cannot be found stops construction with a NullPointerException
 * that names its id. The tb_whiteboard view is held as its own LayoutTopBarBinding rather than as
 * a plain view.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * Holds no state beyond the final view references set once by the private constructor, so a
 * binding always reflects the tree it was made from and never changes to point at another one.
 */
public final class LayoutWhiteboardSurroundBinding implements ViewBinding {
    /**
     * The same object that bind received, cast to RelativeLayout. The layout's top element must
     * therefore be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton acceptButton;

    @NonNull
    public final TextView annotType;

    @NonNull
    public final ImageButton cancelAcceptButton;

    @NonNull
    public final ImageButton cancelAnnotButton;

    @NonNull
    public final ImageButton cancelDeleteButton;

    @NonNull
    public final ImageButton cancelMoreButton;

    @NonNull
    public final ImageButton cancelSearch;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final TextView deleteLabel;

    /**
     * Typed as a plain View, so bind accepts any view class under the dummy id and no cast can
     * fail for it.
     */
    @NonNull
    public final View dummy;

    @NonNull
    public final ImageButton editAnnotButton;

    @NonNull
    public final ImageView ivCloseBook;

    @NonNull
    public final ImageButton linkButton;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llOptions;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final ImageButton outlineButton;

    @NonNull
    public final ImageButton reflowButton;

    @NonNull
    public final ImageButton searchBack;

    @NonNull
    public final ImageButton searchForward;

    @NonNull
    public final EditText searchText;

    /**
     * A ViewAnimator shows one of its children at a time. Which children it holds is decided by
     * the layout, not by this class.
     */
    @NonNull
    public final ViewAnimator switcher;

    /**
     * Unlike every other field, this is not the found view itself but a nested binding built from
     * it, so callers reach the top-bar views through that object.
     */
    @NonNull
    public final LayoutTopBarBinding tbWhiteboard;

    @NonNull
    public final RelativeLayout topBar0Main;

    @NonNull
    public final RelativeLayout topBar1Search;

    @NonNull
    public final RelativeLayout topBar2Annot;

    @NonNull
    public final RelativeLayout topBar3Delete;

    @NonNull
    public final RelativeLayout topBar4More;

    @NonNull
    public final RelativeLayout topBar5Accept;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvBrush;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final TextView tvErase;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvUndo;

    @NonNull
    public final ImageView whiteboardCursor;

    /**
     * Private so that instances come only from bind, which passes an argument here only after its
     * lookup has returned non-null.
     */
    private LayoutWhiteboardSurroundBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton acceptButton, @NonNull TextView annotType,
            @NonNull ImageButton cancelAcceptButton, @NonNull ImageButton cancelAnnotButton,
            @NonNull ImageButton cancelDeleteButton, @NonNull ImageButton cancelMoreButton,
            @NonNull ImageButton cancelSearch, @NonNull ImageButton deleteButton,
            @NonNull TextView deleteLabel, @NonNull View dummy,
            @NonNull ImageButton editAnnotButton, @NonNull ImageView ivCloseBook,
            @NonNull ImageButton linkButton, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout llOptions, @NonNull LinearLayout llTop,
            @NonNull ImageButton outlineButton, @NonNull ImageButton reflowButton,
            @NonNull ImageButton searchBack, @NonNull ImageButton searchForward,
            @NonNull EditText searchText, @NonNull ViewAnimator switcher,
            @NonNull LayoutTopBarBinding tbWhiteboard, @NonNull RelativeLayout topBar0Main,
            @NonNull RelativeLayout topBar1Search, @NonNull RelativeLayout topBar2Annot,
            @NonNull RelativeLayout topBar3Delete, @NonNull RelativeLayout topBar4More,
            @NonNull RelativeLayout topBar5Accept, @NonNull TextView tvBack,
            @NonNull TextView tvBrush, @NonNull TextView tvColor, @NonNull TextView tvErase,
            @NonNull TextView tvSave, @NonNull TextView tvUndo,
            @NonNull ImageView whiteboardCursor) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.annotType = annotType;
        this.cancelAcceptButton = cancelAcceptButton;
        this.cancelAnnotButton = cancelAnnotButton;
        this.cancelDeleteButton = cancelDeleteButton;
        this.cancelMoreButton = cancelMoreButton;
        this.cancelSearch = cancelSearch;
        this.deleteButton = deleteButton;
        this.deleteLabel = deleteLabel;
        this.dummy = dummy;
        this.editAnnotButton = editAnnotButton;
        this.ivCloseBook = ivCloseBook;
        this.linkButton = linkButton;
        this.llBottom = llBottom;
        this.llOptions = llOptions;
        this.llTop = llTop;
        this.outlineButton = outlineButton;
        this.reflowButton = reflowButton;
        this.searchBack = searchBack;
        this.searchForward = searchForward;
        this.searchText = searchText;
        this.switcher = switcher;
        this.tbWhiteboard = tbWhiteboard;
        this.topBar0Main = topBar0Main;
        this.topBar1Search = topBar1Search;
        this.topBar2Annot = topBar2Annot;
        this.topBar3Delete = topBar3Delete;
        this.topBar4More = topBar4More;
        this.topBar5Accept = topBar5Accept;
        this.tvBack = tvBack;
        this.tvBrush = tvBrush;
        this.tvColor = tvColor;
        this.tvErase = tvErase;
        this.tvSave = tvSave;
        this.tvUndo = tvUndo;
        this.whiteboardCursor = whiteboardCursor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind was given. When the binding came from inflate, this is the freshly
        // inflated tree, whether or not it was attached to a parent.
        return rootView;
    }

    @NonNull
    public static LayoutWhiteboardSurroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view gets no parent layout params and is
        // left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWhiteboardSurroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always tells the inflater not to attach, even when attachToParent is true. Here parent
        // only supplies layout params for the root, and the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.layout_whiteboard_surround, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view is reported only once the tree may
        // already be in parent.
        return bind(root);
    }

    @NonNull
    public static LayoutWhiteboardSurroundBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null lookup breaks out of this labeled block and skips the return at its end. Control
        // then reaches the throw below with id still holding the id whose lookup failed.
        missingId: {
            // Lookups run in field order and stop at the first miss. If, for example, both
            // acceptButton and searchText are absent, only acceptButton is reported.
            id = R.id.acceptButton;
            // findViewById searches rootView and its descendants and casts the match to the
            // declared type. A view with this id but a different class raises ClassCastException
            // here instead of the missing-view message.
            ImageButton acceptButton = rootView.findViewById(id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.annotType;
            TextView annotType = rootView.findViewById(id);
            if (annotType == null) {
                break missingId;
            }

            id = R.id.cancelAcceptButton;
            ImageButton cancelAcceptButton = rootView.findViewById(id);
            if (cancelAcceptButton == null) {
                break missingId;
            }

            id = R.id.cancelAnnotButton;
            ImageButton cancelAnnotButton = rootView.findViewById(id);
            if (cancelAnnotButton == null) {
                break missingId;
            }

            id = R.id.cancelDeleteButton;
            ImageButton cancelDeleteButton = rootView.findViewById(id);
            if (cancelDeleteButton == null) {
                break missingId;
            }

            id = R.id.cancelMoreButton;
            ImageButton cancelMoreButton = rootView.findViewById(id);
            if (cancelMoreButton == null) {
                break missingId;
            }

            id = R.id.cancelSearch;
            ImageButton cancelSearch = rootView.findViewById(id);
            if (cancelSearch == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            ImageButton deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.deleteLabel;
            TextView deleteLabel = rootView.findViewById(id);
            if (deleteLabel == null) {
                break missingId;
            }

            id = R.id.dummy;
            // No cast is involved for this view, so only its absence can make bind fail at this
            // step.
            View dummy = rootView.findViewById(id);
            if (dummy == null) {
                break missingId;
            }

            id = R.id.editAnnotButton;
            ImageButton editAnnotButton = rootView.findViewById(id);
            if (editAnnotButton == null) {
                break missingId;
            }

            id = R.id.iv_close_book;
            ImageView ivCloseBook = rootView.findViewById(id);
            if (ivCloseBook == null) {
                break missingId;
            }

            id = R.id.linkButton;
            ImageButton linkButton = rootView.findViewById(id);
            if (linkButton == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_options;
            LinearLayout llOptions = rootView.findViewById(id);
            if (llOptions == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = rootView.findViewById(id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.outlineButton;
            ImageButton outlineButton = rootView.findViewById(id);
            if (outlineButton == null) {
                break missingId;
            }

            id = R.id.reflowButton;
            ImageButton reflowButton = rootView.findViewById(id);
            if (reflowButton == null) {
                break missingId;
            }

            id = R.id.searchBack;
            ImageButton searchBack = rootView.findViewById(id);
            if (searchBack == null) {
                break missingId;
            }

            id = R.id.searchForward;
            ImageButton searchForward = rootView.findViewById(id);
            if (searchForward == null) {
                break missingId;
            }

            id = R.id.searchText;
            EditText searchText = rootView.findViewById(id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.switcher;
            ViewAnimator switcher = rootView.findViewById(id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.tb_whiteboard;
            // Fetched as a plain View because it is wrapped in a binding next, not used directly.
            View tbWhiteboard = rootView.findViewById(id);
            if (tbWhiteboard == null) {
                break missingId;
            }
            // Runs only after the include's view was found. If LayoutTopBarBinding.bind throws,
            // that exception leaves this method directly rather than through the missingId path.
            LayoutTopBarBinding binding_tbWhiteboard = LayoutTopBarBinding.bind(tbWhiteboard);

            id = R.id.topBar0Main;
            RelativeLayout topBar0Main = rootView.findViewById(id);
            if (topBar0Main == null) {
                break missingId;
            }

            id = R.id.topBar1Search;
            RelativeLayout topBar1Search = rootView.findViewById(id);
            if (topBar1Search == null) {
                break missingId;
            }

            id = R.id.topBar2Annot;
            RelativeLayout topBar2Annot = rootView.findViewById(id);
            if (topBar2Annot == null) {
                break missingId;
            }

            id = R.id.topBar3Delete;
            RelativeLayout topBar3Delete = rootView.findViewById(id);
            if (topBar3Delete == null) {
                break missingId;
            }

            id = R.id.topBar4More;
            RelativeLayout topBar4More = rootView.findViewById(id);
            if (topBar4More == null) {
                break missingId;
            }

            id = R.id.topBar5Accept;
            RelativeLayout topBar5Accept = rootView.findViewById(id);
            if (topBar5Accept == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_brush;
            TextView tvBrush = rootView.findViewById(id);
            if (tvBrush == null) {
                break missingId;
            }

            id = R.id.tv_color;
            TextView tvColor = rootView.findViewById(id);
            if (tvColor == null) {
                break missingId;
            }

            id = R.id.tv_erase;
            TextView tvErase = rootView.findViewById(id);
            if (tvErase == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_undo;
            TextView tvUndo = rootView.findViewById(id);
            if (tvUndo == null) {
                break missingId;
            }

            id = R.id.whiteboard_cursor;
            ImageView whiteboardCursor = rootView.findViewById(id);
            if (whiteboardCursor == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root cast still throws
            // ClassCastException if the layout's top element is not a RelativeLayout.
            return new LayoutWhiteboardSurroundBinding((RelativeLayout) rootView, acceptButton,
                    annotType, cancelAcceptButton, cancelAnnotButton, cancelDeleteButton,
                    cancelMoreButton, cancelSearch, deleteButton, deleteLabel, dummy,
                    editAnnotButton, ivCloseBook, linkButton, llBottom, llOptions, llTop,
                    outlineButton, reflowButton, searchBack, searchForward, searchText, switcher,
                    binding_tbWhiteboard, topBar0Main, topBar1Search, topBar2Annot,
                    topBar3Delete, topBar4More, topBar5Accept, tvBack, tvBrush, tvColor, tvErase,
                    tvSave, tvUndo, whiteboardCursor);
        }
        // Converts the failed numeric id into its resource name, so an absent searchText produces
        // a message ending in id/searchText instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so callers see a missing required view as that
        // exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
