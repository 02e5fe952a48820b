/*
 * Holds typed references to the views of the pdf_reader_bottom_bar layout, so callers can reach
 * each widget without repeated lookups. Control runs one way: either inflate overload produces the
 * layout root, bind looks up every required child under that root by its R.id constant, and only
 * when every lookup succeeds does bind pass the views to the private constructor, which stores
 * them in final fields. A single absent view makes bind throw a NullPointerException naming the
 * missing ID resource, so no instance ever exists with a null field. The root must be a
 * RelativeLayout, and getRoot hands it back unchanged.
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.ralvatix.one.master.utility.widgets.CheckBoxImageView;

/**
 * Instances do not change after construction: every field is final and assigned once, and the
 * constructor is private. That makes bind the only path that creates an instance and the only
 * place where the non-null guarantees on the fields are enforced.
 */
public final class PdfReaderBottomBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is
   * typed as RelativeLayout because bind casts the view it was given to that class before
   * constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton acceptButton;

  @NonNull
  public final TextView annotType;

  @NonNull
  public final ImageButton backIcon;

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
  public final ImageButton connectionIcon;

  @NonNull
  public final ImageButton copyTextButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView deleteLabel;

  /**
   * The LinearLayout and RelativeLayout fields bind container views. Because a parent's visibility
   * applies to all of its children, one call on such a field can show or hide a whole group of
   * widgets.
   */
  @NonNull
  public final LinearLayout dndLayout;

  @NonNull
  public final TextView docNameText;

  @NonNull
  public final ImageButton editAnnotButton;

  @NonNull
  public final LinearLayout handraiseLayout;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final ImageButton highlightButton;

  @NonNull
  public final LinearLayout homeLayout;

  /**
   * The only field whose type comes from the app's own utility package rather than the Android
   * framework. This class only stores the reference; any behaviour of the widget lives in that
   * type.
   */
  @NonNull
  public final CheckBoxImageView icOpenLeftMenu;

  @NonNull
  public final ImageButton imgDnd;

  @NonNull
  public final ImageButton imgHandraiseIconWhiteBoard;

  @NonNull
  public final ImageButton imgHelpIcon;

  @NonNull
  public final ImageButton imgLockIcon;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageButton inkButton;

  @NonNull
  public final LinearLayout linearLayoutRightMenu;

  @NonNull
  public final LinearLayout linearLayoutWhiteBoardMenu;

  @NonNull
  public final ImageButton linkButton;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final RelativeLayout lowerButtons;

  @NonNull
  public final ImageButton mupdfAlchemyConcept;

  @NonNull
  public final ImageView mupdfAttachComponentIv;

  @NonNull
  public final ImageView mupdfBtryIcon;

  @NonNull
  public final ImageView mupdfCursorOff;

  @NonNull
  public final ImageView mupdfDndView;

  @NonNull
  public final TextView mupdfHandRaiseTextView;

  @NonNull
  public final TextView mupdfHeaderTime;

  @NonNull
  public final ImageView mupdfOneLogo;

  @NonNull
  public final ImageView mupdfOrientationIcon;

  @NonNull
  public final ImageView mupdfPageIcon;

  @NonNull
  public final ImageView mupdfSyncAndProject;

  @NonNull
  public final ImageButton outlineButton;

  @NonNull
  public final TextView pageNumber;

  /**
   * Typed as SeekBar, so callers can read and set its progress and maximum directly. The widget
   * under this ID in the layout must be a SeekBar or a subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final SeekBar pageSlider;

  @NonNull
  public final RelativeLayout pdfReaderViewTopBar;

  @NonNull
  public final ImageButton projectionIcon;

  @NonNull
  public final LinearLayout projectionLayout;

  @NonNull
  public final ImageView readerAttachedMultimediaIcon;

  @NonNull
  public final ImageView readerAttachedwhiteBoardIcon;

  @NonNull
  public final LinearLayout readerAttachmentDetails;

  @NonNull
  public final ImageButton reflowButton;

  @NonNull
  public final ImageButton searchBack;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton searchForward;

  /**
   * Declared as EditText rather than TextView, which lets callers work with the editable text
   * directly. A plain TextView under this ID would fail the assignment in bind.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final ImageButton speakerbutton;

  @NonNull
  public final ImageButton strikeOutButton;

  /**
   * Typed as ViewAnimator, the framework class that shows one child at a time and exposes
   * setDisplayedChild, so callers can switch its visible child by index.
   */
  @NonNull
  public final ViewAnimator switcher;

  @NonNull
  public final LinearLayout syncLayout;

  @NonNull
  public final ImageButton syncNewIcon;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * The six topBar fields from here on are bound independently. Apart from the digits in their ID
   * names, this class imposes no order or relationship among them.
   */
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
  public final LinearLayout topbarLayout2;

  @NonNull
  public final TextView txtDndIcon;

  @NonNull
  public final TextView txtHandraiseIcon;

  @NonNull
  public final TextView txtHelpIcon;

  @NonNull
  public final TextView txtHomeIcon;

  @NonNull
  public final TextView txtLockIcon;

  @NonNull
  public final TextView txtModuleIcon;

  @NonNull
  public final TextView txtProjectionIcon;

  @NonNull
  public final TextView txtSyncIcon;

  @NonNull
  public final ImageButton underlineButton;

  /**
   * Parameters are positional and many share a type, so the argument list in bind must stay in
   * exactly this order. Swapping two ImageButton arguments would still compile and would silently
   * wire a field to the wrong widget.
   */
  private PdfReaderBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton acceptButton, @NonNull TextView annotType,
      @NonNull ImageButton backIcon, @NonNull ImageButton cancelAcceptButton,
      @NonNull ImageButton cancelAnnotButton, @NonNull ImageButton cancelDeleteButton,
      @NonNull ImageButton cancelMoreButton, @NonNull ImageButton cancelSearch,
      @NonNull ImageButton connectionIcon, @NonNull ImageButton copyTextButton,
      @NonNull ImageButton deleteButton, @NonNull TextView deleteLabel,
      @NonNull LinearLayout dndLayout, @NonNull TextView docNameText,
      @NonNull ImageButton editAnnotButton, @NonNull LinearLayout handraiseLayout,
      @NonNull LinearLayout helpLayout, @NonNull ImageButton highlightButton,
      @NonNull LinearLayout homeLayout, @NonNull CheckBoxImageView icOpenLeftMenu,
      @NonNull ImageButton imgDnd, @NonNull ImageButton imgHandraiseIconWhiteBoard,
      @NonNull ImageButton imgHelpIcon, @NonNull ImageButton imgLockIcon, @NonNull TextView info,
      @NonNull ImageButton inkButton, @NonNull LinearLayout linearLayoutRightMenu,
      @NonNull LinearLayout linearLayoutWhiteBoardMenu, @NonNull ImageButton linkButton,
      @NonNull LinearLayout lockLayout, @NonNull RelativeLayout lowerButtons,
      @NonNull ImageButton mupdfAlchemyConcept, @NonNull ImageView mupdfAttachComponentIv,
      @NonNull ImageView mupdfBtryIcon, @NonNull ImageView mupdfCursorOff,
      @NonNull ImageView mupdfDndView, @NonNull TextView mupdfHandRaiseTextView,
      @NonNull TextView mupdfHeaderTime, @NonNull ImageView mupdfOneLogo,
      @NonNull ImageView mupdfOrientationIcon, @NonNull ImageView mupdfPageIcon,
      @NonNull ImageView mupdfSyncAndProject, @NonNull ImageButton outlineButton,
      @NonNull TextView pageNumber, @NonNull SeekBar pageSlider,
      @NonNull RelativeLayout pdfReaderViewTopBar, @NonNull ImageButton projectionIcon,
      @NonNull LinearLayout projectionLayout, @NonNull ImageView readerAttachedMultimediaIcon,
      @NonNull ImageView readerAttachedwhiteBoardIcon,
      @NonNull LinearLayout readerAttachmentDetails, @NonNull ImageButton reflowButton,
      @NonNull ImageButton searchBack, @NonNull ImageButton searchButton,
      @NonNull ImageButton searchForward, @NonNull EditText searchText,
      @NonNull RelativeLayout seekBarLayout, @NonNull ImageButton speakerbutton,
      @NonNull ImageButton strikeOutButton, @NonNull ViewAnimator switcher,
      @NonNull LinearLayout syncLayout, @NonNull ImageButton syncNewIcon,
      @NonNull RelativeLayout topBar, @NonNull RelativeLayout topBar0Main,
      @NonNull RelativeLayout topBar1Search, @NonNull RelativeLayout topBar2Annot,
      @NonNull RelativeLayout topBar3Delete, @NonNull RelativeLayout topBar4More,
      @NonNull RelativeLayout topBar5Accept, @NonNull LinearLayout topbarLayout2,
      @NonNull TextView txtDndIcon, @NonNull TextView txtHandraiseIcon,
      @NonNull TextView txtHelpIcon, @NonNull TextView txtHomeIcon, @NonNull TextView txtLockIcon,
      @NonNull TextView txtModuleIcon, @NonNull TextView txtProjectionIcon,
      @NonNull TextView txtSyncIcon, @NonNull ImageButton underlineButton) {
    // Plain assignments with no checks. Non-nullness is the caller's duty, and bind meets it by
    // leaving for its throw before it ever reaches this constructor.
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.annotType = annotType;
    this.backIcon = backIcon;
    this.cancelAcceptButton = cancelAcceptButton;
    this.cancelAnnotButton = cancelAnnotButton;
    this.cancelDeleteButton = cancelDeleteButton;
    this.cancelMoreButton = cancelMoreButton;
    this.cancelSearch = cancelSearch;
    this.connectionIcon = connectionIcon;
    this.copyTextButton = copyTextButton;
    this.deleteButton = deleteButton;
    this.deleteLabel = deleteLabel;
    this.dndLayout = dndLayout;
    this.docNameText = docNameText;
    this.editAnnotButton = editAnnotButton;
    this.handraiseLayout = handraiseLayout;
    this.helpLayout = helpLayout;
    this.highlightButton = highlightButton;
    this.homeLayout = homeLayout;
    this.icOpenLeftMenu = icOpenLeftMenu;
    this.imgDnd = imgDnd;
    this.imgHandraiseIconWhiteBoard = imgHandraiseIconWhiteBoard;
    this.imgHelpIcon = imgHelpIcon;
    this.imgLockIcon = imgLockIcon;
    this.info = info;
    this.inkButton = inkButton;
    this.linearLayoutRightMenu = linearLayoutRightMenu;
    this.linearLayoutWhiteBoardMenu = linearLayoutWhiteBoardMenu;
    this.linkButton = linkButton;
    this.lockLayout = lockLayout;
    this.lowerButtons = lowerButtons;
    this.mupdfAlchemyConcept = mupdfAlchemyConcept;
    this.mupdfAttachComponentIv = mupdfAttachComponentIv;
    this.mupdfBtryIcon = mupdfBtryIcon;
    this.mupdfCursorOff = mupdfCursorOff;
    this.mupdfDndView = mupdfDndView;
    this.mupdfHandRaiseTextView = mupdfHandRaiseTextView;
    this.mupdfHeaderTime = mupdfHeaderTime;
    this.mupdfOneLogo = mupdfOneLogo;
    this.mupdfOrientationIcon = mupdfOrientationIcon;
    this.mupdfPageIcon = mupdfPageIcon;
    this.mupdfSyncAndProject = mupdfSyncAndProject;
    this.outlineButton = outlineButton;
    this.pageNumber = pageNumber;
    this.pageSlider = pageSlider;
    this.pdfReaderViewTopBar = pdfReaderViewTopBar;
    this.projectionIcon = projectionIcon;
    this.projectionLayout = projectionLayout;
    this.readerAttachedMultimediaIcon = readerAttachedMultimediaIcon;
    this.readerAttachedwhiteBoardIcon = readerAttachedwhiteBoardIcon;
    this.readerAttachmentDetails = readerAttachmentDetails;
    this.reflowButton = reflowButton;
    this.searchBack = searchBack;
    this.searchButton = searchButton;
    this.searchForward = searchForward;
    this.searchText = searchText;
    this.seekBarLayout = seekBarLayout;
    this.speakerbutton = speakerbutton;
    this.strikeOutButton = strikeOutButton;
    this.switcher = switcher;
    this.syncLayout = syncLayout;
    this.syncNewIcon = syncNewIcon;
    this.topBar = topBar;
    this.topBar0Main = topBar0Main;
    this.topBar1Search = topBar1Search;
    this.topBar2Annot = topBar2Annot;
    this.topBar3Delete = topBar3Delete;
    this.topBar4More = topBar4More;
    this.topBar5Accept = topBar5Accept;
    this.topbarLayout2 = topbarLayout2;
    this.txtDndIcon = txtDndIcon;
    this.txtHandraiseIcon = txtHandraiseIcon;
    this.txtHelpIcon = txtHelpIcon;
    this.txtHomeIcon = txtHomeIcon;
    this.txtLockIcon = txtLockIcon;
    this.txtModuleIcon = txtModuleIcon;
    this.txtProjectionIcon = txtProjectionIcon;
    this.txtSyncIcon = txtSyncIcon;
    this.underlineButton = underlineButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With no parent, the root's layout_ attributes
   * produce no LayoutParams, so use the three-argument form when the view will go into a known
   * container.
   */
  @NonNull
  public static PdfReaderBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfReaderBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. The parent is still passed so that the root receives LayoutParams generated
    // from it.
    View root = inflater.inflate(R.layout.pdf_reader_bottom_bar, parent, false);
    // Attaching is done by hand afterwards, which keeps root pointing at the layout view. The
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the same lookup order and failure rules apply whether or not
    // the view is already inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required IDs. findViewById searches the view
   * itself and all its descendants, so the views need not be direct children. The view passed in
   * must still be a RelativeLayout for the final cast.
   */
  @NonNull
  public static PdfReaderBottomBarBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and overwritten before every lookup. After a break it
    // still holds the ID of the lookup that failed, and the error message reports that ID.
    int id;
    // Labeled block used as a structured early exit: any break skips the return at its end and
    // falls through to the throw below. Lookups run in a fixed order and stop at the first absent
    // view, so when several IDs are missing, only the first in this order is named.
    missingId: {
      // Every step repeats one pattern: store the ID, look it up, break on null. For example, if
      // the layout lacked acceptButton, id stays R.id.acceptButton, none of the later lookups run,
      // and the exception names that resource.
      id = R.id.acceptButton;
      ImageButton acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      // The declared type of each local drives a cast on assignment. If the view under this ID
      // were not a TextView, a ClassCastException would be thrown on this line instead of the
      // break path being taken, and the error would not name the ID.
      id = R.id.annotType;
      TextView annotType = rootView.findViewById(id);
      if (annotType == null) {
        break missingId;
      }

      // The ID constant and the field differ in spelling style (back_icon versus backIcon).
      // Renaming the ID in the layout removes this R.id constant, and this line must then be
      // updated with it.
      id = R.id.back_icon;
      ImageButton backIcon = rootView.findViewById(id);
      if (backIcon == null) {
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

      id = R.id.connection_icon;
      ImageButton connectionIcon = rootView.findViewById(id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.copyTextButton;
      ImageButton copyTextButton = rootView.findViewById(id);
      if (copyTextButton == null) {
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

      id = R.id.dnd_layout;
      LinearLayout dndLayout = rootView.findViewById(id);
      if (dndLayout == null) {
        break missingId;
      }

      id = R.id.docNameText;
      TextView docNameText = rootView.findViewById(id);
      if (docNameText == null) {
        break missingId;
      }

      id = R.id.editAnnotButton;
      ImageButton editAnnotButton = rootView.findViewById(id);
      if (editAnnotButton == null) {
        break missingId;
      }

      id = R.id.handraise_layout;
      LinearLayout handraiseLayout = rootView.findViewById(id);
      if (handraiseLayout == null) {
        break missingId;
      }

      id = R.id.help_layout;
      LinearLayout helpLayout = rootView.findViewById(id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.highlightButton;
      ImageButton highlightButton = rootView.findViewById(id);
      if (highlightButton == null) {
        break missingId;
      }

      id = R.id.home_layout;
      LinearLayout homeLayout = rootView.findViewById(id);
      if (homeLayout == null) {
        break missingId;
      }

      // Same null check as the framework widgets. A view of another class under ic_open_left_menu
      // would raise ClassCastException on this assignment rather than reaching the missing-ID
      // message.
      id = R.id.ic_open_left_menu;
      CheckBoxImageView icOpenLeftMenu = rootView.findViewById(id);
      if (icOpenLeftMenu == null) {
        break missingId;
      }

      id = R.id.img_dnd;
      ImageButton imgDnd = rootView.findViewById(id);
      if (imgDnd == null) {
        break missingId;
      }

      id = R.id.img_handraise_icon_whiteBoard;
      ImageButton imgHandraiseIconWhiteBoard = rootView.findViewById(id);
      if (imgHandraiseIconWhiteBoard == null) {
        break missingId;
      }

      id = R.id.img_help_icon;
      ImageButton imgHelpIcon = rootView.findViewById(id);
      if (imgHelpIcon == null) {
        break missingId;
      }

      id = R.id.img_lock_icon;
      ImageButton imgLockIcon = rootView.findViewById(id);
      if (imgLockIcon == null) {
        break missingId;
      }

      // findViewById returns the first matching view it finds in the subtree. If the layout nested
      // a second view with the info ID, whichever is found first is the one bound.
      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.inkButton;
      ImageButton inkButton = rootView.findViewById(id);
      if (inkButton == null) {
        break missingId;
      }

      id = R.id.linearLayoutRightMenu;
      LinearLayout linearLayoutRightMenu = rootView.findViewById(id);
      if (linearLayoutRightMenu == null) {
        break missingId;
      }

      id = R.id.linearLayoutWhiteBoardMenu;
      LinearLayout linearLayoutWhiteBoardMenu = rootView.findViewById(id);
      if (linearLayoutWhiteBoardMenu == null) {
        break missingId;
      }

      id = R.id.linkButton;
      ImageButton linkButton = rootView.findViewById(id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.lock_layout;
      LinearLayout lockLayout = rootView.findViewById(id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.lowerButtons;
      RelativeLayout lowerButtons = rootView.findViewById(id);
      if (lowerButtons == null) {
        break missingId;
      }

      id = R.id.mupdf_alchemy_concept;
      ImageButton mupdfAlchemyConcept = rootView.findViewById(id);
      if (mupdfAlchemyConcept == null) {
        break missingId;
      }

      id = R.id.mupdf_attach_component_iv;
      ImageView mupdfAttachComponentIv = rootView.findViewById(id);
      if (mupdfAttachComponentIv == null) {
        break missingId;
      }

      id = R.id.mupdf_btry_icon;
      ImageView mupdfBtryIcon = rootView.findViewById(id);
      if (mupdfBtryIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_cursor_off;
      ImageView mupdfCursorOff = rootView.findViewById(id);
      if (mupdfCursorOff == null) {
        break missingId;
      }

      id = R.id.mupdf_dnd_view;
      ImageView mupdfDndView = rootView.findViewById(id);
      if (mupdfDndView == null) {
        break missingId;
      }

      id = R.id.mupdf_handRaiseTextView;
      TextView mupdfHandRaiseTextView = rootView.findViewById(id);
      if (mupdfHandRaiseTextView == null) {
        break missingId;
      }

      id = R.id.mupdf_header_time;
      TextView mupdfHeaderTime = rootView.findViewById(id);
      if (mupdfHeaderTime == null) {
        break missingId;
      }

      id = R.id.mupdf_one_logo;
      ImageView mupdfOneLogo = rootView.findViewById(id);
      if (mupdfOneLogo == null) {
        break missingId;
      }

      id = R.id.mupdf_orientation_icon;
      ImageView mupdfOrientationIcon = rootView.findViewById(id);
      if (mupdfOrientationIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_page_icon;
      ImageView mupdfPageIcon = rootView.findViewById(id);
      if (mupdfPageIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_sync_and_project;
      ImageView mupdfSyncAndProject = rootView.findViewById(id);
      if (mupdfSyncAndProject == null) {
        break missingId;
      }

      id = R.id.outlineButton;
      ImageButton outlineButton = rootView.findViewById(id);
      if (outlineButton == null) {
        break missingId;
      }

      id = R.id.pageNumber;
      TextView pageNumber = rootView.findViewById(id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.pageSlider;
      SeekBar pageSlider = rootView.findViewById(id);
      if (pageSlider == null) {
        break missingId;
      }

      id = R.id.pdf_reader_view_top_bar;
      RelativeLayout pdfReaderViewTopBar = rootView.findViewById(id);
      if (pdfReaderViewTopBar == null) {
        break missingId;
      }

      id = R.id.projection_icon;
      ImageButton projectionIcon = rootView.findViewById(id);
      if (projectionIcon == null) {
        break missingId;
      }

      id = R.id.projection_layout;
      LinearLayout projectionLayout = rootView.findViewById(id);
      if (projectionLayout == null) {
        break missingId;
      }

      id = R.id.reader_attachedMultimediaIcon;
      ImageView readerAttachedMultimediaIcon = rootView.findViewById(id);
      if (readerAttachedMultimediaIcon == null) {
        break missingId;
      }

      id = R.id.reader_attachedwhiteBoardIcon;
      ImageView readerAttachedwhiteBoardIcon = rootView.findViewById(id);
      if (readerAttachedwhiteBoardIcon == null) {
        break missingId;
      }

      id = R.id.reader_attachmentDetails;
      LinearLayout readerAttachmentDetails = rootView.findViewById(id);
      if (readerAttachmentDetails == null) {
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

      id = R.id.searchButton;
      ImageButton searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchForward;
      ImageButton searchForward = rootView.findViewById(id);
      if (searchForward == null) {
        break missingId;
      }

      // Only finds the EditText; binding attaches no listeners and does not change its text, so
      // input handling is left to the code that uses this binding.
      id = R.id.searchText;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.seekBar_layout;
      RelativeLayout seekBarLayout = rootView.findViewById(id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.speakerbutton;
      ImageButton speakerbutton = rootView.findViewById(id);
      if (speakerbutton == null) {
        break missingId;
      }

      id = R.id.strikeOutButton;
      ImageButton strikeOutButton = rootView.findViewById(id);
      if (strikeOutButton == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewAnimator switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      LinearLayout syncLayout = rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.sync_new_icon;
      ImageButton syncNewIcon = rootView.findViewById(id);
      if (syncNewIcon == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The views found so far are held only in locals. If, say, topBar3Delete were absent,
      // topBar0Main through topBar2Annot would already have been found but would be discarded,
      // since nothing is stored until the constructor call.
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

      id = R.id.topbar_layout_2;
      LinearLayout topbarLayout2 = rootView.findViewById(id);
      if (topbarLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_dnd_icon;
      TextView txtDndIcon = rootView.findViewById(id);
      if (txtDndIcon == null) {
        break missingId;
      }

      id = R.id.txt_handraise_icon;
      TextView txtHandraiseIcon = rootView.findViewById(id);
      if (txtHandraiseIcon == null) {
        break missingId;
      }

      id = R.id.txt_help_icon;
      TextView txtHelpIcon = rootView.findViewById(id);
      if (txtHelpIcon == null) {
        break missingId;
      }

      id = R.id.txt_home_icon;
      TextView txtHomeIcon = rootView.findViewById(id);
      if (txtHomeIcon == null) {
        break missingId;
      }

      id = R.id.txt_lock_icon;
      TextView txtLockIcon = rootView.findViewById(id);
      if (txtLockIcon == null) {
        break missingId;
      }

      id = R.id.txt_module_icon;
      TextView txtModuleIcon = rootView.findViewById(id);
      if (txtModuleIcon == null) {
        break missingId;
      }

      id = R.id.txt_projection_icon;
      TextView txtProjectionIcon = rootView.findViewById(id);
      if (txtProjectionIcon == null) {
        break missingId;
      }

      id = R.id.txt_sync_icon;
      TextView txtSyncIcon = rootView.findViewById(id);
      if (txtSyncIcon == null) {
        break missingId;
      }

      // Last lookup in the block. Getting past this check means every required ID resolved to a
      // non-null view of the declared type.
      id = R.id.underlineButton;
      ImageButton underlineButton = rootView.findViewById(id);
      if (underlineButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups. A root of another class
      // is therefore reported as a ClassCastException, not as a missing ID. The arguments follow
      // the constructor's parameter order exactly.
      return new PdfReaderBottomBarBinding((RelativeLayout) rootView, acceptButton, annotType,
          backIcon, cancelAcceptButton, cancelAnnotButton, cancelDeleteButton, cancelMoreButton,
          cancelSearch, connectionIcon, copyTextButton, deleteButton, deleteLabel, dndLayout,
          docNameText, editAnnotButton, handraiseLayout, helpLayout, highlightButton, homeLayout,
          icOpenLeftMenu, imgDnd, imgHandraiseIconWhiteBoard, imgHelpIcon, imgLockIcon, info,
          inkButton, linearLayoutRightMenu, linearLayoutWhiteBoardMenu, linkButton, lockLayout,
          lowerButtons, mupdfAlchemyConcept, mupdfAttachComponentIv, mupdfBtryIcon, mupdfCursorOff,
          mupdfDndView, mupdfHandRaiseTextView, mupdfHeaderTime, mupdfOneLogo,
          mupdfOrientationIcon, mupdfPageIcon, mupdfSyncAndProject, outlineButton, pageNumber,
          pageSlider, pdfReaderViewTopBar, projectionIcon, projectionLayout,
          readerAttachedMultimediaIcon, readerAttachedwhiteBoardIcon, readerAttachmentDetails,
          reflowButton, searchBack, searchButton, searchForward, searchText, seekBarLayout,
          speakerbutton, strikeOutButton, switcher, syncLayout, syncNewIcon, topBar, topBar0Main,
          topBar1Search, topBar2Annot, topBar3Delete, topBar4More, topBar5Accept, topbarLayout2,
          txtDndIcon, txtHandraiseIcon, txtHelpIcon, txtHomeIcon, txtLockIcon, txtModuleIcon,
          txtProjectionIcon, txtSyncIcon, underlineButton);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name; a missing info view, for example, gives a name ending in :id/info,
    // which is easier to trace than the raw integer. This String can share the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    // bind is annotated @NonNull and has no path that returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
