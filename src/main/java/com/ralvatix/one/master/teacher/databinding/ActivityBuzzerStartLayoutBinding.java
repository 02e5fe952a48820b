/*
 * Binds the views of the activity_buzzer_start_layout resource to 33 typed final fields plus the
 * root. Both inflate methods send the inflated root to bind, which performs 32 id lookups in a
 * fixed order, takes screenroot from the root by cast, and wraps the tb_buzzer child in a nested
 * LayoutTopBarBinding. The private constructor runs only when all of these succeed. The fields
 * include three parallel first, second and thrid groups of card, image, name, score and rank text,
 * plus two RecyclerViews and single views. A missing id throws, naming the first one absent in
 * lookup order.
 */
package com.ralvatix.one.master.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvatix.one.master.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityBuzzerStartLayoutBinding implements ViewBinding {
  /**
   * Same object as screenroot; both come from the one root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buzzresonseLabel;

  /**
   * First of three CardViews, with the second and thrid ones below, each looked up separately so
   * any one missing fails bind.
   */
  @NonNull
  public final CardView cardviewFirstrank;

  @NonNull
  public final CardView cardviewSecondrank;

  @NonNull
  public final CardView cardviewThridrank;

  @NonNull
  public final TextView counting;

  /**
   * Bound as a plain View, so any view class under id dummy is accepted.
   */
  @NonNull
  public final View dummy;

  /**
   * CircleImageView from the de.hdodenhof library, also used by the second and thrid image fields.
   */
  @NonNull
  public final CircleImageView firstRankStudentImage;

  @NonNull
  public final TextView firstRankStudentName;

  @NonNull
  public final TextView firstRankStudentScore;

  @NonNull
  public final TextView firstStudentRank;

  /**
   * One of two RecyclerViews here, with studentRecyclerView; nothing in this class sets an adapter
   * or layout manager on either, bind only finds them.
   */
  @NonNull
  public final RecyclerView leadershipBoardRecyclerView;

  @NonNull
  public final LinearLayout nagativeMarks;

  @NonNull
  public final CardView optionLayout;

  @NonNull
  public final LinearLayout postivieMarks;

  @NonNull
  public final CardView qaGenLayout;

  @NonNull
  public final CardView qaViewLayout;

  @NonNull
  public final RelativeLayout screenroot;

  @NonNull
  public final CircleImageView secondRankStudentImage;

  @NonNull
  public final TextView secondRankStudentName;

  @NonNull
  public final TextView secondRankStudentScore;

  @NonNull
  public final TextView secondStudentRank;

  @NonNull
  public final CardView startCardview;

  /**
   * A plain ImageView, unlike the three CircleImageView fields; bind requires a view of at least
   * this class under id startStopBuzzerIv.
   */
  @NonNull
  public final ImageView startStopBuzzerIv;

  @NonNull
  public final TextView startTxt;

  @NonNull
  public final RecyclerView studentRecyclerView;

  /**
   * A nested binding built from the tb_buzzer child, not the view itself; its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutTopBarBinding tbBuzzer;

  @NonNull
  public final CircleImageView thridRankStudentImage;

  @NonNull
  public final TextView thridRankStudentName;

  @NonNull
  public final TextView thridRankStudentScore;

  @NonNull
  public final TextView thridStudentRank;

  /**
   * Found under id tv_title, the same id name the selection and settings bindings look up in their
   * own layouts.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtNegativemarks;

  @NonNull
  public final TextView txtPostivemarks;

  /**
   * Private, with one parameter per field in field order. Only bind calls it, so adding a view
   * means changing the field list, this signature and the bind call together.
   */
  private ActivityBuzzerStartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buzzresonseLabel, @NonNull CardView cardviewFirstrank,
      @NonNull CardView cardviewSecondrank, @NonNull CardView cardviewThridrank,
      @NonNull TextView counting, @NonNull View dummy, @NonNull CircleImageView firstRankStudentImage,
      @NonNull TextView firstRankStudentName, @NonNull TextView firstRankStudentScore,
      @NonNull TextView firstStudentRank, @NonNull RecyclerView leadershipBoardRecyclerView,
      @NonNull LinearLayout nagativeMarks, @NonNull CardView optionLayout,
      @NonNull LinearLayout postivieMarks, @NonNull CardView qaGenLayout,
      @NonNull CardView qaViewLayout, @NonNull RelativeLayout screenroot,
      @NonNull CircleImageView secondRankStudentImage, @NonNull TextView secondRankStudentName,
      @NonNull TextView secondRankStudentScore, @NonNull TextView secondStudentRank,
      @NonNull CardView startCardview, @NonNull ImageView startStopBuzzerIv,
      @NonNull TextView startTxt, @NonNull RecyclerView studentRecyclerView,
      @NonNull LayoutTopBarBinding tbBuzzer, @NonNull CircleImageView thridRankStudentImage,
      @NonNull TextView thridRankStudentName, @NonNull TextView thridRankStudentScore,
      @NonNull TextView thridStudentRank, @NonNull TextView tvTitle,
      @NonNull TextView txtNegativemarks, @NonNull TextView txtPostivemarks) {
    this.rootView = rootView;
    this.buzzresonseLabel = buzzresonseLabel;
    this.cardviewFirstrank = cardviewFirstrank;
    this.cardviewSecondrank = cardviewSecondrank;
    this.cardviewThridrank = cardviewThridrank;
    this.counting = counting;
    this.dummy = dummy;
    this.firstRankStudentImage = firstRankStudentImage;
    this.firstRankStudentName = firstRankStudentName;
    this.firstRankStudentScore = firstRankStudentScore;
    this.firstStudentRank = firstStudentRank;
    this.leadershipBoardRecyclerView = leadershipBoardRecyclerView;
    this.nagativeMarks = nagativeMarks;
    this.optionLayout = optionLayout;
    this.postivieMarks = postivieMarks;
    this.qaGenLayout = qaGenLayout;
    this.qaViewLayout = qaViewLayout;
    this.screenroot = screenroot;
    this.secondRankStudentImage = secondRankStudentImage;
    this.secondRankStudentName = secondRankStudentName;
    this.secondRankStudentScore = secondRankStudentScore;
    this.secondStudentRank = secondStudentRank;
    this.startCardview = startCardview;
    this.startStopBuzzerIv = startStopBuzzerIv;
    this.startTxt = startTxt;
    this.studentRecyclerView = studentRecyclerView;
    this.tbBuzzer = tbBuzzer;
    this.thridRankStudentImage = thridRankStudentImage;
    this.thridRankStudentName = thridRankStudentName;
    this.thridRankStudentScore = thridRankStudentScore;
    this.thridStudentRank = thridStudentRank;
    this.tvTitle = tvTitle;
    this.txtNegativemarks = txtNegativemarks;
    this.txtPostivemarks = txtPostivemarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuzzerStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuzzerStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root. When attachToParent is set,
    // addView attaches it afterwards, and bind always sees the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_buzzer_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuzzerStartLayoutBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // 32 lookups in this block, one per id; the first that comes back null breaks out, and no
    // later id is checked.
    missingId: {
      id = R.id.buzzresonse_label;
      // findViewById searches the root and its descendants and infers the type from the
      // assignment. A view of another class under this id raises a ClassCastException instead of
      // the missing-view error. If an id occurs twice, the first match found is bound.
      TextView buzzresonseLabel = rootView.findViewById(id);
      if (buzzresonseLabel == null) {
        break missingId;
      }

      id = R.id.cardview_firstrank;
      CardView cardviewFirstrank = rootView.findViewById(id);
      if (cardviewFirstrank == null) {
        break missingId;
      }

      id = R.id.cardview_secondrank;
      CardView cardviewSecondrank = rootView.findViewById(id);
      if (cardviewSecondrank == null) {
        break missingId;
      }

      id = R.id.cardview_thridrank;
      CardView cardviewThridrank = rootView.findViewById(id);
      if (cardviewThridrank == null) {
        break missingId;
      }

      id = R.id.counting;
      TextView counting = rootView.findViewById(id);
      if (counting == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.firstRankStudentImage;
      // The same generic inference gives CircleImageView here, so the view under this id must be
      // of that class or a subclass.
      CircleImageView firstRankStudentImage = rootView.findViewById(id);
      if (firstRankStudentImage == null) {
        break missingId;
      }

      id = R.id.firstRankStudentName;
      TextView firstRankStudentName = rootView.findViewById(id);
      if (firstRankStudentName == null) {
        break missingId;
      }

      id = R.id.firstRankStudentScore;
      TextView firstRankStudentScore = rootView.findViewById(id);
      if (firstRankStudentScore == null) {
        break missingId;
      }

      id = R.id.firstStudentRank;
      TextView firstStudentRank = rootView.findViewById(id);
      if (firstStudentRank == null) {
        break missingId;
      }

      id = R.id.leadership_board_recycler_view;
      RecyclerView leadershipBoardRecyclerView = rootView.findViewById(id);
      if (leadershipBoardRecyclerView == null) {
        break missingId;
      }

      id = R.id.nagativeMarks;
      LinearLayout nagativeMarks = rootView.findViewById(id);
      if (nagativeMarks == null) {
        break missingId;
      }

      id = R.id.option_layout;
      CardView optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.postivieMarks;
      LinearLayout postivieMarks = rootView.findViewById(id);
      if (postivieMarks == null) {
        break missingId;
      }

      id = R.id.qa_gen_layout;
      CardView qaGenLayout = rootView.findViewById(id);
      if (qaGenLayout == null) {
        break missingId;
      }

      id = R.id.qa_view_layout;
      CardView qaViewLayout = rootView.findViewById(id);
      if (qaViewLayout == null) {
        break missingId;
      }

      // screenroot is the root by cast, with no lookup and no change to id. A root that is not a
      // RelativeLayout fails here with a ClassCastException, after sixteen lookups have already
      // succeeded.
      RelativeLayout screenroot = (RelativeLayout) rootView;

      id = R.id.secondRankStudentImage;
      CircleImageView secondRankStudentImage = rootView.findViewById(id);
      if (secondRankStudentImage == null) {
        break missingId;
      }

      id = R.id.secondRankStudentName;
      TextView secondRankStudentName = rootView.findViewById(id);
      if (secondRankStudentName == null) {
        break missingId;
      }

      id = R.id.secondRankStudentScore;
      TextView secondRankStudentScore = rootView.findViewById(id);
      if (secondRankStudentScore == null) {
        break missingId;
      }

      id = R.id.secondStudentRank;
      TextView secondStudentRank = rootView.findViewById(id);
      if (secondStudentRank == null) {
        break missingId;
      }

      id = R.id.start_cardview;
      CardView startCardview = rootView.findViewById(id);
      if (startCardview == null) {
        break missingId;
      }

      id = R.id.startStopBuzzerIv;
      ImageView startStopBuzzerIv = rootView.findViewById(id);
      if (startStopBuzzerIv == null) {
        break missingId;
      }

      id = R.id.start_txt;
      TextView startTxt = rootView.findViewById(id);
      if (startTxt == null) {
        break missingId;
      }

      id = R.id.student_recycler_view;
      RecyclerView studentRecyclerView = rootView.findViewById(id);
      if (studentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tb_buzzer;
      // Found as a plain View and handed whole to LayoutTopBarBinding.bind below.
      View tbBuzzer = rootView.findViewById(id);
      if (tbBuzzer == null) {
        break missingId;
      }
      // This nested bind runs before the last seven lookups, the four thrid ones and the three
      // after them, so anything it does happens before those ids are checked.
      LayoutTopBarBinding tbBuzzer2 = LayoutTopBarBinding.bind(tbBuzzer);

      id = R.id.thridRankStudentImage;
      CircleImageView thridRankStudentImage = rootView.findViewById(id);
      if (thridRankStudentImage == null) {
        break missingId;
      }

      id = R.id.thridRankStudentName;
      TextView thridRankStudentName = rootView.findViewById(id);
      if (thridRankStudentName == null) {
        break missingId;
      }

      id = R.id.thridRankStudentScore;
      TextView thridRankStudentScore = rootView.findViewById(id);
      if (thridRankStudentScore == null) {
        break missingId;
      }

      id = R.id.thridStudentRank;
      TextView thridStudentRank = rootView.findViewById(id);
      if (thridStudentRank == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_negativemarks;
      TextView txtNegativemarks = rootView.findViewById(id);
      if (txtNegativemarks == null) {
        break missingId;
      }

      id = R.id.txt_postivemarks;
      TextView txtPostivemarks = rootView.findViewById(id);
      if (txtPostivemarks == null) {
        break missingId;
      }

      // Arguments go in constructor order. The root appears twice, cast as rootView and again as
      // screenroot, and tbBuzzer2, the nested binding, fills tbBuzzer.
      return new ActivityBuzzerStartLayoutBinding((RelativeLayout) rootView, buzzresonseLabel,
          cardviewFirstrank, cardviewSecondrank, cardviewThridrank, counting, dummy,
          firstRankStudentImage, firstRankStudentName, firstRankStudentScore, firstStudentRank,
          leadershipBoardRecyclerView, nagativeMarks, optionLayout, postivieMarks, qaGenLayout,
          qaViewLayout, screenroot, secondRankStudentImage, secondRankStudentName,
          secondRankStudentScore, secondStudentRank, startCardview, startStopBuzzerIv, startTxt,
          studentRecyclerView, tbBuzzer2, thridRankStudentImage, thridRankStudentName,
          thridRankStudentScore, thridStudentRank, tvTitle, txtNegativemarks, txtPostivemarks);
    }
    // id names the lookup that broke out. For example, if only txt_postivemarks is missing, 31
    // lookups succeed and the message ends in id/txt_postivemarks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended by concat; nothing is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
