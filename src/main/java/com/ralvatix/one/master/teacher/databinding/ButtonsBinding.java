/*
 * Holds typed references to 58 child views of the buttons layout and to its RelativeLayout root,
 * so callers reach each view through a public field instead of calling findViewById. Data flows
 * one way: inflate turns the layout resource into a view tree, optionally adds it to a parent, and
 * passes the root to bind. bind can also be called directly on a tree the caller already has. bind
 * looks up each id beneath the root and stops at the first one that is absent; it either builds
 * the binding through the private constructor or throws with that id's name. Once built, a
 * binding's fields never change, and its only state is the view tree it points to.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

/**
 * 
 * Class :      ButtonsBinding.java
 * Package :    com.ralvatix.one.master.teacher.databinding
 * Project :    One_Teacher_Androd
 * Use :  This class is a View Binding class that provides access to all UI components in the buttons.xml layout file. 
 */
public final class ButtonsBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which returns it as
   * the RelativeLayout that bind cast it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final. Because bind checks each lookup before calling the
   * constructor, none of these fields is null once a binding exists, so callers can use them
   * without null checks or repeated findViewById calls.
   */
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
  public final ImageButton copyTextButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final TextView docNameText;

  @NonNull
  public final ImageButton editAnnotButton;

  @NonNull
  public final ImageButton highlightButton;

  @NonNull
  public final ImageButton imageViewOpenWhiteBoard;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageButton inkButton;

  @NonNull
  public final ImageButton linkButton;

  /**
   * lowerButtons, seekBarLayout and the topBar fields are typed RelativeLayout, and bind casts to
   * that type. If one of these elements becomes another layout class in the XML, bind throws
   * ClassCastException until the field type and cast are changed to match.
   */
  @NonNull
  public final RelativeLayout lowerButtons;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton mupdfAlchemyConcept;

  @NonNull
  public final ImageView mupdfBackIcon;

  @NonNull
  public final ImageView mupdfBtryIcon;

  @NonNull
  public final ImageView mupdfCursorOff;

  @NonNull
  public final ImageView mupdfDndView;

  @NonNull
  public final ImageView mupdfDndViewBottom;

  @NonNull
  public final TextView mupdfHandRaiseTextView;

  @NonNull
  public final TextView mupdfHandRaiseTextViewBottom;

  @NonNull
  public final TextView mupdfHeaderTime;

  @NonNull
  public final ImageView mupdfLockIcon;

  @NonNull
  public final ImageView mupdfOneLogo;

  @NonNull
  public final ImageView mupdfOrientationIcon;

  @NonNull
  public final TextView mupdfPageIcon;

  @NonNull
  public final ImageView mupdfProjectionIcon;

  @NonNull
  public final ImageView mupdfPulseIcon;

  @NonNull
  public final ImageView mupdfSyncAndProject;

  @NonNull
  public final ImageView mupdfSyncIcon;

  @NonNull
  public final ImageView mupdfWhiteboardToggel;

  @NonNull
  public final ImageButton outlineButton;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final SeekBar pageSlider;

  @NonNull
  public final ImageButton printButton;

  @NonNull
  public final ImageButton reflowButton;

  @NonNull
  public final ImageButton searchBack;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ImageButton searchForward;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final RelativeLayout seekBarLayout;

  @NonNull
  public final ImageButton speakerbutton;

  @NonNull
  public final ImageButton strikeOutButton;

  /**
   * Typed as ViewAnimator, so callers get its child-switching methods, such as setDisplayedChild
   * and showNext, without a cast.
   */
  @NonNull
  public final ViewAnimator switcher;

  @NonNull
  public final RelativeLayout topBar;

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
  public final ImageButton underlineButton;

  /**
   * Private, so bind is the only way to get an instance, which keeps the non-null guarantee on
   * every field. The arguments follow the field order, and each one is stored unchanged.
   */
  private ButtonsBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton acceptButton,
      @NonNull TextView annotType, @NonNull ImageButton cancelAcceptButton,
      @NonNull ImageButton cancelAnnotButton, @NonNull ImageButton cancelDeleteButton,
      @NonNull ImageButton cancelMoreButton, @NonNull ImageButton cancelSearch,
      @NonNull ImageButton copyTextButton, @NonNull ImageButton deleteButton,
      @NonNull TextView deleteLabel, @NonNull TextView docNameText,
      @NonNull ImageButton editAnnotButton, @NonNull ImageButton highlightButton,
      @NonNull ImageButton imageViewOpenWhiteBoard, @NonNull TextView info,
      @NonNull ImageButton inkButton, @NonNull ImageButton linkButton,
      @NonNull RelativeLayout lowerButtons, @NonNull ImageButton moreButton,
      @NonNull ImageButton mupdfAlchemyConcept, @NonNull ImageView mupdfBackIcon,
      @NonNull ImageView mupdfBtryIcon, @NonNull ImageView mupdfCursorOff,
      @NonNull ImageView mupdfDndView, @NonNull ImageView mupdfDndViewBottom,
      @NonNull TextView mupdfHandRaiseTextView, @NonNull TextView mupdfHandRaiseTextViewBottom,
      @NonNull TextView mupdfHeaderTime, @NonNull ImageView mupdfLockIcon,
      @NonNull ImageView mupdfOneLogo, @NonNull ImageView mupdfOrientationIcon,
      @NonNull TextView mupdfPageIcon, @NonNull ImageView mupdfProjectionIcon,
      @NonNull ImageView mupdfPulseIcon, @NonNull ImageView mupdfSyncAndProject,
      @NonNull ImageView mupdfSyncIcon, @NonNull ImageView mupdfWhiteboardToggel,
      @NonNull ImageButton outlineButton, @NonNull TextView pageNumber, @NonNull SeekBar pageSlider,
      @NonNull ImageButton printButton, @NonNull ImageButton reflowButton,
      @NonNull ImageButton searchBack, @NonNull ImageButton searchButton,
      @NonNull ImageButton searchForward, @NonNull EditText searchText,
      @NonNull RelativeLayout seekBarLayout, @NonNull ImageButton speakerbutton,
      @NonNull ImageButton strikeOutButton, @NonNull ViewAnimator switcher,
      @NonNull RelativeLayout topBar, @NonNull RelativeLayout topBar0Main,
      @NonNull RelativeLayout topBar1Search, @NonNull RelativeLayout topBar2Annot,
      @NonNull RelativeLayout topBar3Delete, @NonNull RelativeLayout topBar4More,
      @NonNull RelativeLayout topBar5Accept, @NonNull ImageButton underlineButton) {
    // Stored as is: this is the same object that was passed to bind, since the cast there does not
    // copy. So getRoot returns exactly the view the caller inflated or supplied.
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.annotType = annotType;
    this.cancelAcceptButton = cancelAcceptButton;
    this.cancelAnnotButton = cancelAnnotButton;
    this.cancelDeleteButton = cancelDeleteButton;
    this.cancelMoreButton = cancelMoreButton;
    this.cancelSearch = cancelSearch;
    this.copyTextButton = copyTextButton;
    this.deleteButton = deleteButton;
    this.deleteLabel = deleteLabel;
    this.docNameText = docNameText;
    this.editAnnotButton = editAnnotButton;
    this.highlightButton = highlightButton;
    this.imageViewOpenWhiteBoard = imageViewOpenWhiteBoard;
    this.info = info;
    this.inkButton = inkButton;
    this.linkButton = linkButton;
    this.lowerButtons = lowerButtons;
    this.moreButton = moreButton;
    this.mupdfAlchemyConcept = mupdfAlchemyConcept;
    this.mupdfBackIcon = mupdfBackIcon;
    this.mupdfBtryIcon = mupdfBtryIcon;
    this.mupdfCursorOff = mupdfCursorOff;
    this.mupdfDndView = mupdfDndView;
    this.mupdfDndViewBottom = mupdfDndViewBottom;
    this.mupdfHandRaiseTextView = mupdfHandRaiseTextView;
    this.mupdfHandRaiseTextViewBottom = mupdfHandRaiseTextViewBottom;
    this.mupdfHeaderTime = mupdfHeaderTime;
    this.mupdfLockIcon = mupdfLockIcon;
    this.mupdfOneLogo = mupdfOneLogo;
    this.mupdfOrientationIcon = mupdfOrientationIcon;
    this.mupdfPageIcon = mupdfPageIcon;
    this.mupdfProjectionIcon = mupdfProjectionIcon;
    this.mupdfPulseIcon = mupdfPulseIcon;
    this.mupdfSyncAndProject = mupdfSyncAndProject;
    this.mupdfSyncIcon = mupdfSyncIcon;
    this.mupdfWhiteboardToggel = mupdfWhiteboardToggel;
    this.outlineButton = outlineButton;
    this.pageNumber = pageNumber;
    this.pageSlider = pageSlider;
    this.printButton = printButton;
    this.reflowButton = reflowButton;
    this.searchBack = searchBack;
    this.searchButton = searchButton;
    this.searchForward = searchForward;
    this.searchText = searchText;
    this.seekBarLayout = seekBarLayout;
    this.speakerbutton = speakerbutton;
    this.strikeOutButton = strikeOutButton;
    this.switcher = switcher;
    this.topBar = topBar;
    this.topBar0Main = topBar0Main;
    this.topBar1Search = topBar1Search;
    this.topBar2Annot = topBar2Annot;
    this.topBar3Delete = topBar3Delete;
    this.topBar4More = topBar4More;
    this.topBar5Accept = topBar5Accept;
    this.underlineButton = underlineButton;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without casting. Every call returns the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML get no LayoutParams
   * built from a parent. The caller adds getRoot() wherever it needs it.
   */
  @NonNull
  public static ButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is only usable together with false; passing true would need a parent to add
    // the view to.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false. With true and a null
   * parent, parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static ButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. The parent is still
    // passed so the inflater can build LayoutParams of the parent's type from the root's layout_
    // attributes. Because of the false flag, the inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.buttons, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation keeps root pointing at the inflated layout rather
      // than at parent. bind must receive that layout root, and it then searches only the new
      // subtree.
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the view may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that contains every required id and whose root is a RelativeLayout,
   * whether it came from inflate or from the caller.
   */
  @NonNull
  public static ButtonsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives all failures one exit. Each null check breaks out with id still set
    // to the view that failed, which skips the return. So one error path below serves all 58
    // lookups instead of one throw per view.
    missingId: {
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth below the root. If two views share an id, only one of them is returned.
      id = R.id.acceptButton;
      // The cast is not checked against the XML. If the view with this id is not an ImageButton, a
      // ClassCastException is thrown instead of the missing-view error.
      ImageButton acceptButton = (ImageButton) rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      // The order of lookups decides which error is reported. If acceptButton is found but
      // annotType is not, id holds R.id.annotType at the break. The message then names annotType
      // even if later views are also missing.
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

      id = R.id.copyTextButton;
      ImageButton copyTextButton = (ImageButton) rootView.findViewById(id);
      if (copyTextButton == null) {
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

      id = R.id.docNameText;
      TextView docNameText = (TextView) rootView.findViewById(id);
      if (docNameText == null) {
        break missingId;
      }

      id = R.id.editAnnotButton;
      ImageButton editAnnotButton = (ImageButton) rootView.findViewById(id);
      if (editAnnotButton == null) {
        break missingId;
      }

      id = R.id.highlightButton;
      ImageButton highlightButton = (ImageButton) rootView.findViewById(id);
      if (highlightButton == null) {
        break missingId;
      }

      id = R.id.imageViewOpenWhiteBoard;
      ImageButton imageViewOpenWhiteBoard = (ImageButton) rootView.findViewById(id);
      if (imageViewOpenWhiteBoard == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.inkButton;
      ImageButton inkButton = (ImageButton) rootView.findViewById(id);
      if (inkButton == null) {
        break missingId;
      }

      id = R.id.linkButton;
      ImageButton linkButton = (ImageButton) rootView.findViewById(id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.lowerButtons;
      RelativeLayout lowerButtons = (RelativeLayout) rootView.findViewById(id);
      if (lowerButtons == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageButton moreButton = (ImageButton) rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      // Field names use camel case, while the layout's ids use underscores, as here. The id to
      // look for in the XML is the one on this line, not the field name.
      id = R.id.mupdf_alchemy_concept;
      ImageButton mupdfAlchemyConcept = (ImageButton) rootView.findViewById(id);
      if (mupdfAlchemyConcept == null) {
        break missingId;
      }

      id = R.id.mupdf_back_icon;
      ImageView mupdfBackIcon = (ImageView) rootView.findViewById(id);
      if (mupdfBackIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_btry_icon;
      ImageView mupdfBtryIcon = (ImageView) rootView.findViewById(id);
      if (mupdfBtryIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_cursor_off;
      ImageView mupdfCursorOff = (ImageView) rootView.findViewById(id);
      if (mupdfCursorOff == null) {
        break missingId;
      }

      id = R.id.mupdf_dnd_view;
      ImageView mupdfDndView = (ImageView) rootView.findViewById(id);
      if (mupdfDndView == null) {
        break missingId;
      }

      id = R.id.mupdf_dnd_view_bottom;
      ImageView mupdfDndViewBottom = (ImageView) rootView.findViewById(id);
      if (mupdfDndViewBottom == null) {
        break missingId;
      }

      id = R.id.mupdf_handRaiseTextView;
      TextView mupdfHandRaiseTextView = (TextView) rootView.findViewById(id);
      if (mupdfHandRaiseTextView == null) {
        break missingId;
      }

      id = R.id.mupdf_handRaiseTextView_bottom;
      TextView mupdfHandRaiseTextViewBottom = (TextView) rootView.findViewById(id);
      if (mupdfHandRaiseTextViewBottom == null) {
        break missingId;
      }

      id = R.id.mupdf_header_time;
      TextView mupdfHeaderTime = (TextView) rootView.findViewById(id);
      if (mupdfHeaderTime == null) {
        break missingId;
      }

      id = R.id.mupdf_lock_icon;
      ImageView mupdfLockIcon = (ImageView) rootView.findViewById(id);
      if (mupdfLockIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_one_logo;
      ImageView mupdfOneLogo = (ImageView) rootView.findViewById(id);
      if (mupdfOneLogo == null) {
        break missingId;
      }

      id = R.id.mupdf_orientation_icon;
      ImageView mupdfOrientationIcon = (ImageView) rootView.findViewById(id);
      if (mupdfOrientationIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_page_icon;
      TextView mupdfPageIcon = (TextView) rootView.findViewById(id);
      if (mupdfPageIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_projection_icon;
      ImageView mupdfProjectionIcon = (ImageView) rootView.findViewById(id);
      if (mupdfProjectionIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_pulse_icon;
      ImageView mupdfPulseIcon = (ImageView) rootView.findViewById(id);
      if (mupdfPulseIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_sync_and_project;
      ImageView mupdfSyncAndProject = (ImageView) rootView.findViewById(id);
      if (mupdfSyncAndProject == null) {
        break missingId;
      }

      id = R.id.mupdf_sync_icon;
      ImageView mupdfSyncIcon = (ImageView) rootView.findViewById(id);
      if (mupdfSyncIcon == null) {
        break missingId;
      }

      id = R.id.mupdf_whiteboard_toggel;
      ImageView mupdfWhiteboardToggel = (ImageView) rootView.findViewById(id);
      if (mupdfWhiteboardToggel == null) {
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

      // The SeekBar, EditText and ViewAnimator casts work the same way. A subclass of the declared
      // type also passes the cast, so a custom SeekBar subclass in the XML still binds.
      id = R.id.pageSlider;
      SeekBar pageSlider = (SeekBar) rootView.findViewById(id);
      if (pageSlider == null) {
        break missingId;
      }

      id = R.id.printButton;
      ImageButton printButton = (ImageButton) rootView.findViewById(id);
      if (printButton == null) {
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

      id = R.id.searchButton;
      ImageButton searchButton = (ImageButton) rootView.findViewById(id);
      if (searchButton == null) {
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

      // seekBarLayout is found under R.id.seekBar_layout. Renaming that id in the XML without
      // changing this line makes every bind fail at this step.
      id = R.id.seekBar_layout;
      RelativeLayout seekBarLayout = (RelativeLayout) rootView.findViewById(id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.speakerbutton;
      ImageButton speakerbutton = (ImageButton) rootView.findViewById(id);
      if (speakerbutton == null) {
        break missingId;
      }

      id = R.id.strikeOutButton;
      ImageButton strikeOutButton = (ImageButton) rootView.findViewById(id);
      if (strikeOutButton == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewAnimator switcher = (ViewAnimator) rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.topBar;
      RelativeLayout topBar = (RelativeLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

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

      // underlineButton is the last check; reaching the return below means all 58 lookups found a
      // view.
      id = R.id.underlineButton;
      ImageButton underlineButton = (ImageButton) rootView.findViewById(id);
      if (underlineButton == null) {
        break missingId;
      }

      // The root is cast only after all children are found. So a tree whose root is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message. Arguments must stay in constructor parameter order: many share a type, so a swap
      // would still compile and bind the wrong view to a field.
      return new ButtonsBinding((RelativeLayout) rootView, acceptButton, annotType,
          cancelAcceptButton, cancelAnnotButton, cancelDeleteButton, cancelMoreButton, cancelSearch,
          copyTextButton, deleteButton, deleteLabel, docNameText, editAnnotButton, highlightButton,
          imageViewOpenWhiteBoard, info, inkButton, linkButton, lowerButtons, moreButton,
          mupdfAlchemyConcept, mupdfBackIcon, mupdfBtryIcon, mupdfCursorOff, mupdfDndView,
          mupdfDndViewBottom, mupdfHandRaiseTextView, mupdfHandRaiseTextViewBottom, mupdfHeaderTime,
          mupdfLockIcon, mupdfOneLogo, mupdfOrientationIcon, mupdfPageIcon, mupdfProjectionIcon,
          mupdfPulseIcon, mupdfSyncAndProject, mupdfSyncIcon, mupdfWhiteboardToggel, outlineButton,
          pageNumber, pageSlider, printButton, reflowButton, searchBack, searchButton, searchForward,
          searchText, seekBarLayout, speakerbutton, strikeOutButton, switcher, topBar,
          topBar0Main, topBar1Search, topBar2Annot, topBar3Delete, topBar4More, topBar5Accept,
          underlineButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message ends with id/ and the layout's id, for example
    // id/annotType.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout that lacks a required view
    // fails here at bind time, not later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
