/*
 * Wraps one inflated reader screen layout in an object that holds a typed, non-null reference to
 * each view it needs, so callers reach those views through fields instead of repeated id lookups.
 * The two inflate methods build the view tree and pass it to bind, which looks up every required
 * id in a fixed order and only then calls the private constructor. If any lookup fails, bind stops
 * at once and throws a NullPointerException naming that id. The view under tb_pdf is not stored as
 * a raw view: it is handed to LayoutTopBarBinding.bind, so that layout's own required views must
 * be present too. All fields are final, so a binding always describes the one tree it was built
 * from.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

public final class LayoutPdfReaderSurroundBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, held as a RelativeLayout because bind casts it to one.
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
   * Declared as plain View, so bind accepts a view of any class under this id and never casts it.
   */
  @NonNull
  public final View dummy;

  @NonNull
  public final ImageButton editAnnotButton;

  @NonNull
  public final HorizontalScrollView hsBottom;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivCloseBook;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRotation;

  @NonNull
  public final ImageButton linkButton;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final LinearLayout llSlider;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView mupdfCursorOff;

  @NonNull
  public final ImageButton outlineButton;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final SeekBar pageSlider;

  @NonNull
  public final ImageButton reflowButton;

  @NonNull
  public final ImageButton searchBack;

  @NonNull
  public final ImageButton searchForward;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ViewAnimator switcher;

  /**
   * A nested binding rather than a view: its fields reach the top bar's five text views, and
   * tbPdf.getRoot() returns the HorizontalScrollView found under R.id.tb_pdf.
   */
  @NonNull
  public final LayoutTopBarBinding tbPdf;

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
  public final TextView tvAttachLink;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCopyText;

  @NonNull
  public final TextView tvHighlight;

  @NonNull
  public final TextView tvScribble;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStrikeThrough;

  @NonNull
  public final TextView tvUnderline;

  /**
   * Private, so bind is the only caller and it calls this only after every lookup has returned
   * non-null; no instance can hold a null field. Many neighbouring parameters share a type, such
   * as the run of ImageButtons, so two swapped arguments in bind's call would still compile and
   * quietly wire the wrong views.
   */
  private LayoutPdfReaderSurroundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton acceptButton, @NonNull TextView annotType,
      @NonNull ImageButton cancelAcceptButton, @NonNull ImageButton cancelAnnotButton,
      @NonNull ImageButton cancelDeleteButton, @NonNull ImageButton cancelMoreButton,
      @NonNull ImageButton cancelSearch, @NonNull ImageButton deleteButton,
      @NonNull TextView deleteLabel, @NonNull View dummy, @NonNull ImageButton editAnnotButton,
      @NonNull HorizontalScrollView hsBottom, @NonNull TextView info,
      @NonNull ImageView ivCloseBook, @NonNull ImageView ivMore, @NonNull ImageView ivRotation,
      @NonNull ImageButton linkButton, @NonNull LinearLayout llOptions,
      @NonNull LinearLayout llSlider, @NonNull LinearLayout llTop,
      @NonNull ImageView mupdfCursorOff, @NonNull ImageButton outlineButton,
      @NonNull TextView pageNumber, @NonNull SeekBar pageSlider, @NonNull ImageButton reflowButton,
      @NonNull ImageButton searchBack, @NonNull ImageButton searchForward,
      @NonNull EditText searchText, @NonNull ViewAnimator switcher,
      @NonNull LayoutTopBarBinding tbPdf, @NonNull RelativeLayout topBar0Main,
      @NonNull RelativeLayout topBar1Search, @NonNull RelativeLayout topBar2Annot,
      @NonNull RelativeLayout topBar3Delete, @NonNull RelativeLayout topBar4More,
      @NonNull RelativeLayout topBar5Accept, @NonNull TextView tvAttachLink,
      @NonNull TextView tvBack, @NonNull TextView tvBookName, @NonNull TextView tvCopyText,
      @NonNull TextView tvHighlight, @NonNull TextView tvScribble, @NonNull TextView tvSearch,
      @NonNull TextView tvStrikeThrough, @NonNull TextView tvUnderline) {
    // Plain assignments with no checks, because bind has already rejected every null before it
    // gets here.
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
    this.hsBottom = hsBottom;
    this.info = info;
    this.ivCloseBook = ivCloseBook;
    this.ivMore = ivMore;
    this.ivRotation = ivRotation;
    this.linkButton = linkButton;
    this.llOptions = llOptions;
    this.llSlider = llSlider;
    this.llTop = llTop;
    this.mupdfCursorOff = mupdfCursorOff;
    this.outlineButton = outlineButton;
    this.pageNumber = pageNumber;
    this.pageSlider = pageSlider;
    this.reflowButton = reflowButton;
    this.searchBack = searchBack;
    this.searchForward = searchForward;
    this.searchText = searchText;
    this.switcher = switcher;
    this.tbPdf = tbPdf;
    this.topBar0Main = topBar0Main;
    this.topBar1Search = topBar1Search;
    this.topBar2Annot = topBar2Annot;
    this.topBar3Delete = topBar3Delete;
    this.topBar4More = topBar4More;
    this.topBar5Accept = topBar5Accept;
    this.tvAttachLink = tvAttachLink;
    this.tvBack = tvBack;
    this.tvBookName = tvBookName;
    this.tvCopyText = tvCopyText;
    this.tvHighlight = tvHighlight;
    this.tvScribble = tvScribble;
    this.tvSearch = tvSearch;
    this.tvStrikeThrough = tvStrikeThrough;
    this.tvUnderline = tvUnderline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfReaderSurroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the layout root's layout attributes
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPdfReaderSurroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params suited
    // to the parent's type without attaching. Inflating with true would return the parent instead
    // of the layout root, which bind could not use.
    View root = inflater.inflate(R.layout.layout_pdf_reader_surround, parent, false);
    // Attaching is done here instead. When attachToParent is true the parent must be non-null, or
    // addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree was just inflated from R.layout.layout_pdf_reader_surround, so a failure in bind
    // here means the layout and this class list different ids or view classes.
    return bind(root);
  }

  @NonNull
  public static LayoutPdfReaderSurroundBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return below and landing
    // on the throw. Id then holds the first id that was not found: if both deleteButton and info
    // were missing, the break happens with id set to R.id.deleteButton, and info is never looked
    // up.
    missingId: {
      id = R.id.acceptButton;
      // This cast and the ones like it throw a ClassCastException if the id exists but belongs to
      // a view of another class; the missing-view exception only covers an id that is not found at
      // all.
      ImageButton acceptButton = (ImageButton) rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.annotType;
      TextView annotType = (TextView) rootView.findViewById(id);
      if (annotType == null) {
        break missingId;
      }

      id = R.id.cancelAcceptButton;
      ImageButton cancelAcceptButton = (ImageButton) rootView.findViewById(id);
      if (cancelAcceptButton == null) {
        break missingId;
      }

      id = R.id.cancelAnnotButton;
      ImageButton cancelAnnotButton = (ImageButton) rootView.findViewById(id);
      if (cancelAnnotButton == null) {
        break missingId;
      }

      id = R.id.cancelDeleteButton;
      ImageButton cancelDeleteButton = (ImageButton) rootView.findViewById(id);
      if (cancelDeleteButton == null) {
        break missingId;
      }

      id = R.id.cancelMoreButton;
      ImageButton cancelMoreButton = (ImageButton) rootView.findViewById(id);
      if (cancelMoreButton == null) {
        break missingId;
      }

      id = R.id.cancelSearch;
      ImageButton cancelSearch = (ImageButton) rootView.findViewById(id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = (ImageButton) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLabel;
      TextView deleteLabel = (TextView) rootView.findViewById(id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.editAnnotButton;
      ImageButton editAnnotButton = (ImageButton) rootView.findViewById(id);
      if (editAnnotButton == null) {
        break missingId;
      }

      id = R.id.hs_bottom;
      HorizontalScrollView hsBottom = (HorizontalScrollView) rootView.findViewById(id);
      if (hsBottom == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_close_book;
      ImageView ivCloseBook = (ImageView) rootView.findViewById(id);
      if (ivCloseBook == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_rotation;
      ImageView ivRotation = (ImageView) rootView.findViewById(id);
      if (ivRotation == null) {
        break missingId;
      }

      id = R.id.linkButton;
      ImageButton linkButton = (ImageButton) rootView.findViewById(id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = (LinearLayout) rootView.findViewById(id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.ll_slider;
      LinearLayout llSlider = (LinearLayout) rootView.findViewById(id);
      if (llSlider == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mupdf_cursor_off;
      ImageView mupdfCursorOff = (ImageView) rootView.findViewById(id);
      if (mupdfCursorOff == null) {
        break missingId;
      }

      id = R.id.outlineButton;
      ImageButton outlineButton = (ImageButton) rootView.findViewById(id);
      if (outlineButton == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = (TextView) rootView.findViewById(id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pageSlider;
      SeekBar pageSlider = (SeekBar) rootView.findViewById(id);
      if (pageSlider == null) {
        break missingId;
      }

      id = R.id.reflowButton;
      ImageButton reflowButton = (ImageButton) rootView.findViewById(id);
      if (reflowButton == null) {
        break missingId;
      }

      id = R.id.searchBack;
      ImageButton searchBack = (ImageButton) rootView.findViewById(id);
      if (searchBack == null) {
        break missingId;
      }

      id = R.id.searchForward;
      ImageButton searchForward = (ImageButton) rootView.findViewById(id);
      if (searchForward == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = (EditText) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewAnimator switcher = (ViewAnimator) rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tb_pdf;
      // Found as a plain View first so that a missing top bar reports tb_pdf. The nested bind then
      // checks the top bar's own children.
      View tbPdf = rootView.findViewById(id);
      if (tbPdf == null) {
        break missingId;
      }
      // Runs before the remaining outer lookups. If a view inside the top bar is missing, the
      // exception comes from LayoutTopBarBinding.bind and names that inner id, for example tv_dnd,
      // even when topBar0Main is missing as well.
      LayoutTopBarBinding binding_tbPdf = LayoutTopBarBinding.bind(tbPdf);

      id = R.id.topBar0Main;
      RelativeLayout topBar0Main = (RelativeLayout) rootView.findViewById(id);
      if (topBar0Main == null) {
        break missingId;
      }

      id = R.id.topBar1Search;
      RelativeLayout topBar1Search = (RelativeLayout) rootView.findViewById(id);
      if (topBar1Search == null) {
        break missingId;
      }

      id = R.id.topBar2Annot;
      RelativeLayout topBar2Annot = (RelativeLayout) rootView.findViewById(id);
      if (topBar2Annot == null) {
        break missingId;
      }

      id = R.id.topBar3Delete;
      RelativeLayout topBar3Delete = (RelativeLayout) rootView.findViewById(id);
      if (topBar3Delete == null) {
        break missingId;
      }

      id = R.id.topBar4More;
      RelativeLayout topBar4More = (RelativeLayout) rootView.findViewById(id);
      if (topBar4More == null) {
        break missingId;
      }

      id = R.id.topBar5Accept;
      RelativeLayout topBar5Accept = (RelativeLayout) rootView.findViewById(id);
      if (topBar5Accept == null) {
        break missingId;
      }

      id = R.id.tv_attach_link;
      TextView tvAttachLink = (TextView) rootView.findViewById(id);
      if (tvAttachLink == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = (TextView) rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = (TextView) rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_copy_text;
      TextView tvCopyText = (TextView) rootView.findViewById(id);
      if (tvCopyText == null) {
        break missingId;
      }

      id = R.id.tv_highlight;
      TextView tvHighlight = (TextView) rootView.findViewById(id);
      if (tvHighlight == null) {
        break missingId;
      }

      id = R.id.tv_scribble;
      TextView tvScribble = (TextView) rootView.findViewById(id);
      if (tvScribble == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_strike_through;
      TextView tvStrikeThrough = (TextView) rootView.findViewById(id);
      if (tvStrikeThrough == null) {
        break missingId;
      }

      id = R.id.tv_underline;
      TextView tvUnderline = (TextView) rootView.findViewById(id);
      if (tvUnderline == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, with binding_tbPdf given where
      // the top bar belongs. The cast of rootView is checked only here, after every lookup has
      // succeeded, so a root of the wrong class with all ids present still fails, with a
      // ClassCastException.
      return new LayoutPdfReaderSurroundBinding((RelativeLayout) rootView, acceptButton, annotType,
          cancelAcceptButton, cancelAnnotButton, cancelDeleteButton, cancelMoreButton, cancelSearch,
          deleteButton, deleteLabel, dummy, editAnnotButton, hsBottom, info, ivCloseBook, ivMore,
          ivRotation, linkButton, llOptions, llSlider, llTop, mupdfCursorOff, outlineButton,
          pageNumber, pageSlider, reflowButton, searchBack, searchForward, searchText, switcher,
          binding_tbPdf, topBar0Main, topBar1Search, topBar2Annot, topBar3Delete, topBar4More,
          topBar5Accept, tvAttachLink, tvBack, tvBookName, tvCopyText, tvHighlight, tvScribble,
          tvSearch, tvStrikeThrough, tvUnderline);
    }
    // The message carries the full resource name in the form package:id/entry, for example
    // "com.ralvatix.one.master.teacher:id/acceptButton" when acceptButton is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than by returning null, which is what lets every
    // field and every return value above carry @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
