/*
 * Binds the annotatebar layout, whose root is a ToolbarDragView, and exposes its fourteen
 * annotation controls as typed fields. inflate creates the tree and hands it to bind. bind finds
 * each child by id in a fixed order, stops at the first one absent and throws with its resource
 * name. Only a complete set reaches the private constructor. getRoot returns the root as
 * ToolbarDragView, so callers can use that type's own methods without a cast.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share.ColorSelectedImage;
import com.galsalin.initsdk.inmeetingfunction.customizedmeetingui.view.share.ToolbarDragView;

public final class AnnotatebarBinding implements ViewBinding {
  /**
   * Typed as ToolbarDragView, the layout's root class. bind casts to it only when constructing, so
   * a root of another class fails with ClassCastException only after all child lookups have
   * passed.
   */
  @NonNull
  private final ToolbarDragView rootView;

  @NonNull
  public final ImageView btnAnnotate;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ImageView btnClear;

  /**
   * Unlike the other btn fields this one is a RelativeLayout, so the layout element with this id
   * must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout btnColorIndicator;

  @NonNull
  public final ImageView btnErase;

  @NonNull
  public final ImageView btnHighlight;

  @NonNull
  public final ImageView btnPen;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final ImageView btnSpotlight;

  @NonNull
  public final ImageView btnUndo;

  /**
   * The assignment from findViewById casts to ColorSelectedImage, so the element with id
   * colorImage must be of that class or it throws ClassCastException.
   */
  @NonNull
  public final ColorSelectedImage colorImage;

  @NonNull
  public final LinearLayout drawingtools;

  @NonNull
  public final ImageView shareEditBtn;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * Private; only bind calls it, after every view was found, so all fifteen fields are non-null
   * from construction on.
   */
  private AnnotatebarBinding(@NonNull ToolbarDragView rootView, @NonNull ImageView btnAnnotate,
      @NonNull ImageView btnArrow, @NonNull ImageView btnClear,
      @NonNull RelativeLayout btnColorIndicator, @NonNull ImageView btnErase,
      @NonNull ImageView btnHighlight, @NonNull ImageView btnPen, @NonNull ImageView btnRedo,
      @NonNull ImageView btnSpotlight, @NonNull ImageView btnUndo,
      @NonNull ColorSelectedImage colorImage, @NonNull LinearLayout drawingtools,
      @NonNull ImageView shareEditBtn, @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.btnAnnotate = btnAnnotate;
    this.btnArrow = btnArrow;
    this.btnClear = btnClear;
    this.btnColorIndicator = btnColorIndicator;
    this.btnErase = btnErase;
    this.btnHighlight = btnHighlight;
    this.btnPen = btnPen;
    this.btnRedo = btnRedo;
    this.btnSpotlight = btnSpotlight;
    this.btnUndo = btnUndo;
    this.colorImage = colorImage;
    this.drawingtools = drawingtools;
    this.shareEditBtn = shareEditBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ToolbarDragView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotatebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView. With false,
   * the parent is still used to resolve the root's layout params.
   */
  @NonNull
  public static AnnotatebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.annotatebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotatebarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This is the first control checked. If several are absent, the message names whichever
      // appears earliest in this order, so btnAnnotate is reported before any other.
      id = R.id.btnAnnotate;
      ImageView btnAnnotate = rootView.findViewById(id);
      if (btnAnnotate == null) {
        break missingId;
      }

      id = R.id.btnArrow;
      ImageView btnArrow = rootView.findViewById(id);
      if (btnArrow == null) {
        break missingId;
      }

      id = R.id.btnClear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnColorIndicator;
      RelativeLayout btnColorIndicator = rootView.findViewById(id);
      if (btnColorIndicator == null) {
        break missingId;
      }

      id = R.id.btnErase;
      ImageView btnErase = rootView.findViewById(id);
      if (btnErase == null) {
        break missingId;
      }

      id = R.id.btnHighlight;
      ImageView btnHighlight = rootView.findViewById(id);
      if (btnHighlight == null) {
        break missingId;
      }

      id = R.id.btnPen;
      ImageView btnPen = rootView.findViewById(id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btnRedo;
      ImageView btnRedo = rootView.findViewById(id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btnSpotlight;
      ImageView btnSpotlight = rootView.findViewById(id);
      if (btnSpotlight == null) {
        break missingId;
      }

      id = R.id.btnUndo;
      ImageView btnUndo = rootView.findViewById(id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.colorImage;
      ColorSelectedImage colorImage = rootView.findViewById(id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.drawingtools;
      LinearLayout drawingtools = rootView.findViewById(id);
      if (drawingtools == null) {
        break missingId;
      }

      id = R.id.shareEditBtn;
      ImageView shareEditBtn = rootView.findViewById(id);
      if (shareEditBtn == null) {
        break missingId;
      }

      // The id tool_bar maps to the field toolBar, so the underscore form is what the layout uses.
      id = R.id.tool_bar;
      LinearLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed.
      return new AnnotatebarBinding((ToolbarDragView) rootView, btnAnnotate, btnArrow, btnClear,
          btnColorIndicator, btnErase, btnHighlight, btnPen, btnRedo, btnSpotlight, btnUndo,
          colorImage, drawingtools, shareEditBtn, toolBar);
    }
    // id still holds the constant set by the step that broke out, so getResourceName reports the
    // missing control, for example package:id/btnRedo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
