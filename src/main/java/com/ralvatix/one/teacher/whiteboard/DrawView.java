/*
 * Draws a freehand whiteboard where touch strokes become quadratic-curve Paths, and can mirror
 * those strokes to student devices as text commands. Live strokes sit in MasterTApplication.paths,
 * which ends with the in-progress mPath. Changing brush color or size snapshots the live strokes
 * into a Drawing on mDrawingList, so each group keeps its own Paint. Local touches and remote
 * commands both go through touch_start, touch_move and touch_up, so received strokes are rebuilt
 * the same way as local ones. Incoming text is queued in serverData and applied one entry per
 * TaskHandler message.
 */
package com.ralvatix.one.teacher.whiteboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.ralvatix.one.master.teacher.HomeScreen;
import com.ralvatix.one.master.teacher.MasterTApplication;
import com.ralvatix.one.master.teacher.rtc.RTCUtilities;
import com.ralvatix.one.master.utility.Utilities;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public class DrawView extends View implements View.OnTouchListener {

	private Canvas mCanvas;
	private Path mPath;
	private Paint mPaint;
	/**
	 * Outgoing messages wait here until TaskHandler's what-0 case sends them, one at a time, to
	 * every address in ipArray.
	 */
	public ArrayList<String> messageList = null;
	private DataSenderTask dsTask;
	/**
	 * This is static so other classes can post to the handler of the most recently constructed
	 * view; each constructor replaces it.
	 */
	public static TaskHandler tHandler;
	private final String TAG = "DrawView";
	/**
	 * Holds the serialized form of the current stroke as "action:x:y#" entries, and is rebuilt on
	 * each ACTION_DOWN while mirroring is on.
	 */
	private StringBuffer strBuffer = new StringBuffer();
	String[] ipArray;
	/**
	 * Holds finished strokes grouped by the Paint in effect when they were drawn, oldest group
	 * first.
	 */
	private ArrayList<Drawing> mDrawingList = new ArrayList<Drawing>();
	private int mBrushSize = 5;
	private int mCircleRadius = 2;
	private int mBrushColor = Color.BLACK;
	private WhiteBoardActivity mActivity;
	private Bitmap mBitmap;
	/**
	 * These multipliers apply to incoming remote coordinates; a value of zero is treated as 1 on
	 * first use.
	 */
	float xScalingFactor = 0, yScalingFactor = 0;
	/**
	 * isUndoUsed becomes true on any touch or undo, and it gates storeLastDrawnsToSP.
	 */
	boolean isUndoUsed = false, isThreadRunning;
	/**
	 * Incoming command strings are taken from the front, one per TaskHandler what-1 or what-2
	 * message.
	 */
	public static ArrayList<String> serverData;
	private ArrayList<String> ipAdresses;
	/**
	 * Marks where the current stroke began; touch_up measures tap versus drag from this point.
	 */
	private float startX;
	private float startY;
	private Toast toast;

	/**
	 * Copies the address list into ipArray for DataSenderTask. If an earlier session left saved
	 * Drawings, the constructor takes brush color and width from the newest one. The live path
	 * list is then reset to hold just a fresh mPath.
	 */
	public DrawView(Activity activity, ArrayList<String> ipAddresses) {

		super(activity);
		mActivity = (WhiteBoardActivity) activity;
		setBackgroundColor(Color.WHITE);
		this.ipAdresses = ipAddresses;
		tHandler = new TaskHandler();
		if (this.ipAdresses != null) {
			ipArray = new String[this.ipAdresses.size()];
			for (int i = 0; i < this.ipAdresses.size(); i++) {
				ipArray[i] = this.ipAdresses.get(i);
			}
		}

		setFocusable(true);
		setFocusableInTouchMode(true);
		messageList = new ArrayList<String>();
		setOnTouchListener(this);
		if (MasterTApplication.mDrawingListWithColor.size() > 0) {
			Drawing drawing = MasterTApplication.mDrawingListWithColor
					.get(MasterTApplication.mDrawingListWithColor.size() - 1);
			// The list is shared, not copied, so later changes to mDrawingList also change
			// MasterTApplication.mDrawingListWithColor.
			mDrawingList = MasterTApplication.mDrawingListWithColor;
			mPaint = drawing.getPaint();
			mBrushColor = mPaint.getColor();
			mBrushSize = (int) mPaint.getStrokeWidth();
		}

		mPaint = createPaintBrush(mBrushColor, mBrushSize);

		mCanvas = new Canvas();
		MasterTApplication.paths.clear();
		mPath = new Path();
		isThreadRunning = false;
		serverData = new ArrayList<String>();
		MasterTApplication.paths.add(mPath);

	}

	/**
	 * Also stores brushSize in mBrushSize, so every new brush updates the view's current width.
	 */
	private Paint createPaintBrush(int color, int brushSize) {
		mBrushSize = brushSize;
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(brushSize);

		return paint;
	}

	@Override
	public void refreshDrawableState() {

		super.refreshDrawableState();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Paints in layers, each over the one before: the background bitmap, then each saved Drawing
	 * with its own Paint, then the live strokes with the current mPaint. If a list changes while
	 * it is being iterated, the caught exception ends that frame early.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		try {

			if (mBitmap != null)
				canvas.drawBitmap(mBitmap, 0, 0, mPaint);

			for (Drawing drawing : mDrawingList) {
				for (Path path : drawing.getPath()) {
					canvas.drawPath(path, drawing.getPaint());
				}

			}
			for (Path path : MasterTApplication.paths) {
				canvas.drawPath(path, mPaint);
			}

		} catch (ConcurrentModificationException e) {
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		messageList = null;

		mCanvas = null;

		super.onDetachedFromWindow();
	}

	public void setIpAddresses(ArrayList<String> ipAddresses) {
		this.ipAdresses = ipAddresses;
		if (this.ipAdresses != null) {
			ipArray = new String[this.ipAdresses.size()];
			for (int i = 0; i < this.ipAdresses.size(); i++) {
				ipArray[i] = this.ipAdresses.get(i);
			}
		}
	}

	/**
	 * With isClearBitmap false only the strokes are erased; setBitmap relies on this to keep a
	 * newly set background.
	 */
	public void clearCanvas(boolean isClearBitmap) {
		if (isClearBitmap) {
			mBitmap = null;
		}
		MasterTApplication.paths.clear();
		MasterTApplication.mDrawingListWithColor.clear();
		mDrawingList.clear();
		mPath.reset();
		mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		invalidate();
		refreshDrawableState();
		// Puts a fresh in-progress path back at the end of the live list, which the touch handlers
		// and undo index from.
		mPath = new Path();
		MasterTApplication.paths.add(mPath);

		// Any pending AUTO_PROJECTION messages are dropped first, so this clear queues just one
		// new request.
		if (HomeScreen.mIsPlaying) {
			try {
				WhiteBoardActivity.mWhiteBoardTaskHandler
						.removeMessages(WhiteBoardActivity.WhiteBoardTaskHandler.AUTO_PROJECTION);
			} catch (Exception e) {
			}
			WhiteBoardActivity.mWhiteBoardTaskHandler
					.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.AUTO_PROJECTION);
		}

	}

	private float mX, mY;
	private static final float TOUCH_TOLERANCE = 5;

	private void touch_start(float x, float y) {
		startX = x;
		startY = y;
		mPath.reset();
		mPath.moveTo(x, y);
		mX = x;
		mY = y;
	}

	/**
	 * Smooths the stroke by using the previous point as the control point and ending at the
	 * midpoint. For example, previous (0,0) and new (10,4) give quadTo(0, 0, 5, 2).
	 */
	private void touch_move(float x, float y) {
		mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
		mX = x;
		mY = y;
	}

	/**
	 * The tap test uses displacement from the start point, not path length. Start (10,10) and
	 * release (12,13) give dx 2 and dy 3, both under 5, so a 2x2 square is drawn even if the
	 * finger wandered in between.
	 */
	private void touch_up(float x, float y) {
		float dx = Math.abs(x - startX);
		float dy = Math.abs(y - startY);

		if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {

			// The line ends at the last move point; the release coordinates themselves are not
			// added.
			mPath.lineTo(mX, mY);
		} else {
			// a tap without movement is drawn as a small dot
			mPath.addRect(x, y, x + 2, y + 2, Path.Direction.CW);
		}
		Log.i("DrawView", "TEST IN touch_up");
		// The finished path stays in the list, and a new empty path is appended as the in-progress
		// stroke.
		mPath = new Path();
		MasterTApplication.paths.add(mPath);
	}

	/**
	 * While sync or local projection (tag "1") is on, the stroke is recorded with MotionEvent
	 * action codes 0 for down, 2 for move and 1 for up, e.g.
	 * "0:10.0:20.0#2:14.0:22.0#1:14.0:22.0#", and sent whole on release. Sync mode sends it bare
	 * with 1001 through sendCommandToAll; projection mode adds the prefix "syncProjector@@" and
	 * passes 1000. Returning true keeps the rest of the gesture's events coming to this listener.
	 */
	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		isUndoUsed = true;
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (WhiteBoardActivity.isSync
					|| WhiteBoardActivity.syncAndProjectInLocalClass.getTag()
							.equals("1")) {
				strBuffer = new StringBuffer();
				strBuffer.append("0:" + x + ":" + y + "#");
			}
			Log.i(TAG, "WhiteBoard : ACTION_DOWNx =" + String.valueOf(x)
					+ "y=" + String.valueOf(y));
			touch_start(x, y);
			startX = x;
			startY = y;

			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			if (WhiteBoardActivity.isSync
					|| WhiteBoardActivity.syncAndProjectInLocalClass.getTag()
							.equals("1"))

				strBuffer.append("2:" + x + ":" + y + "#");
			touch_move(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			if (WhiteBoardActivity.isSync) {

				strBuffer.append("1:" + x + ":" + y + "#");

				sendCommandToAll(strBuffer);
			} else if (WhiteBoardActivity.syncAndProjectInLocalClass.getTag()
					.equals("1")) {

				strBuffer.append("1:" + x + ":" + y + "#");
				RTCUtilities.sendMessageToAllStudents(
						"syncProjector@@" + strBuffer,
						1000);
			}
			mActivity.setDrawn(true);
			touch_up(x, y);
			invalidate();

			// Each finished stroke requests a projection update while HomeScreen.mIsPlaying is
			// set.
			if (HomeScreen.mIsPlaying)
				WhiteBoardActivity.mWhiteBoardTaskHandler
						.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.AUTO_PROJECTION);
			break;
		}
		return true;
	}

	/**
	 * Snapshots the live strokes (a shallow list copy) with the old Paint so they keep their
	 * color, then starts an empty live list under the new brush. Both mirroring modes send the
	 * same "color:<int>" text through sendCommandToAll.
	 */
	public void setBrushColor(int color) {
		// The Drawing constructor takes only the color from mPaint; its width comes from
		// mBrushSize, which is still the current size at this point.
		mDrawingList.add(new Drawing(
				(ArrayList<Path>) MasterTApplication.paths.clone(), mPaint));
		MasterTApplication.mDrawingListWithColor = mDrawingList;
		mBrushColor = color;
		mPaint = createPaintBrush(color, mBrushSize);
		MasterTApplication.paths.clear();
		invalidate();
		mPath = new Path();
		MasterTApplication.paths.add(mPath);
		refreshDrawableState();
		if (WhiteBoardActivity.isSync) {
			sendCommandToAll("color:" + color);
		} else if (WhiteBoardActivity.syncAndProjectInLocalClass.getTag()
				.equals("1")) {
			sendCommandToAll("color:" + color);
		}

	}

	/**
	 * Does the same snapshot-and-reset as setBrushColor and broadcasts "size:<int>". mBrushSize is
	 * updated after the snapshot, so the saved Drawing keeps the old width.
	 */
	public void setBrushSize(int size) {
		mDrawingList.add(new Drawing(
				(ArrayList<Path>) MasterTApplication.paths.clone(), mPaint));
		MasterTApplication.mDrawingListWithColor = mDrawingList;
		mBrushSize = size;
		mPaint = createPaintBrush(mBrushColor, size);
		MasterTApplication.paths.clear();
		invalidate();
		mPath = new Path();
		MasterTApplication.paths.add(mPath);
		refreshDrawableState();
		if (WhiteBoardActivity.isSync) {
			sendCommandToAll("size:" + size);
		} else if (WhiteBoardActivity.syncAndProjectInLocalClass.getTag()
				.equals("1")) {
			sendCommandToAll("size:" + size);
		}

	}

	/**
	 * Does the snapshot-and-reset without broadcasting anything; undoLastDraw uses it to restore
	 * the brush after rewinding into a saved Drawing.
	 */
	public void setBrushDetails(int color, int size) {
		mDrawingList.add(new Drawing(
				(ArrayList<Path>) MasterTApplication.paths.clone(), mPaint));
		MasterTApplication.mDrawingListWithColor = mDrawingList;
		mBrushSize = size;
		mBrushColor = color;
		mPaint = createPaintBrush(color, size);
		MasterTApplication.paths.clear();
		invalidate();
		mPath = new Path();
		MasterTApplication.paths.add(mPath);
		refreshDrawableState();

	}

	/**
	 * Removes the most recent finished stroke. If the live list holds finished strokes, the one
	 * just before the trailing in-progress path goes, so paths [a, b, current] lose index 1, which
	 * is b. Otherwise saved Drawings are popped newest first until one with a finished stroke
	 * appears. That Drawing's brush and path list become live, its last stroke is removed, and
	 * setBrushDetails saves the rest and switches back to the brush in use before the undo.
	 */
	public void undoLastDraw() {

		isUndoUsed = true;

		if ((MasterTApplication.paths.size() > 1 || mDrawingList.size() > 0)) {
			if (MasterTApplication.paths.size() <= 1) {
				// current stroke list is empty, so go back to the last saved drawing
				Drawing drawing;
				do {
					drawing = mDrawingList.get(mDrawingList.size() - 1);
					mDrawingList.remove(mDrawingList.size() - 1);
				} while (drawing.pathList.size() <= 1 && !mDrawingList.isEmpty());
				// Reached when every popped Drawing was empty; those Drawings stay removed.
				if (drawing.pathList.size() <= 1) {
					Utilities.showToastWithCornerRadius(mActivity,
							"No changes to undo", Toast.LENGTH_LONG);
					return;
				}

				Paint paint = drawing.getPaint();
				// Remembers the brush in use so setBrushDetails can restore it after the rewound
				// strokes are saved.
				int color = mBrushColor;
				int size = mBrushSize;
				mBrushColor = paint.getColor();
				mBrushSize = (int) paint.getStrokeWidth();
				mPaint = createPaintBrush(mBrushColor, mBrushSize);
				// The popped Drawing's own list object becomes the live list.
				MasterTApplication.paths = drawing.getPath();

				invalidate();
				refreshDrawableState();
				MasterTApplication.paths.remove(MasterTApplication.paths.size() - 2);
				invalidate();
				setBrushDetails(color, size);
				if (WhiteBoardActivity.isSync) {
					sendCommandToAll("undo");
				} else if (WhiteBoardActivity.syncAndProjectInLocalClass
						.getTag().equals("1")) {
					RTCUtilities.sendMessageToAllStudents(
							"syncProjector@@undo",
							1000);
				}
				if (HomeScreen.mIsPlaying) {
					try {
						WhiteBoardActivity.mWhiteBoardTaskHandler
								.removeMessages(WhiteBoardActivity.WhiteBoardTaskHandler.AUTO_PROJECTION);
					} catch (Exception e) {
					}
					WhiteBoardActivity.mWhiteBoardTaskHandler
							.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.AUTO_PROJECTION);
				}

				return;
			}
			// The undo is broadcast before the local removal; processMessageCommand maps a
			// received "undo" to this same method.
			if (WhiteBoardActivity.isSync) {
				sendCommandToAll("undo");
			} else if (WhiteBoardActivity.syncAndProjectInLocalClass.getTag()
					.equals("1")) {
				RTCUtilities.sendMessageToAllStudents(
						"syncProjector@@undo", 1000);
			}

			MasterTApplication.paths.remove(MasterTApplication.paths.size() - 2);
			invalidate();

			if (HomeScreen.mIsPlaying) {
				try {
					WhiteBoardActivity.mWhiteBoardTaskHandler
							.removeMessages(WhiteBoardActivity.WhiteBoardTaskHandler.AUTO_PROJECTION);
				} catch (Exception e) {
				}
				WhiteBoardActivity.mWhiteBoardTaskHandler
						.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.AUTO_PROJECTION);
			}
		} else {
			if (toast != null) {
				toast.cancel();
			}
			Utilities.showToastWithCornerRadius(mActivity,
					"No changes to undo", Toast.LENGTH_LONG);
		}

	}

	/**
	 * Pairs a list of paths with the Paint they were drawn with; onDraw renders each group with
	 * its own Paint.
	 */
	public class Drawing {
		Paint mPaint;
		ArrayList<Path> pathList;

		public Drawing() {
			mPaint = createPaintBrush(mBrushColor, mBrushSize);
		}

		public Drawing(Paint paint) {
			mPaint = createPaintBrush(mBrushColor, mBrushSize);
		}

		/**
		 * Builds a stroke brush like the view's createPaintBrush, but stores it in this Drawing's
		 * mPaint and leaves the view's mBrushSize untouched.
		 */
		private Paint createPaintBrush(int color, int brushSize) {
			mPaint = new Paint();
			mPaint.setAntiAlias(true);
			mPaint.setDither(true);
			mPaint.setColor(color);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeJoin(Paint.Join.ROUND);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
			mPaint.setStrokeWidth(brushSize);

			return mPaint;
		}

		/**
		 * Copies only the color of paint; the width is the view's current mBrushSize. The list is
		 * stored as given, so callers pass a clone to freeze it.
		 */
		public Drawing(ArrayList<Path> drawingList, Paint paint) {
			mPaint = createPaintBrush(paint.getColor(), mBrushSize);
			pathList = drawingList;
		}

		public Paint getPaint() {
			return mPaint;
		}

		public ArrayList<Path> getPath() {
			return pathList;
		}

	}

	/**
	 * Lays the view out at the requested size and draws it, with its background and all layers,
	 * into a new ARGB_8888 bitmap of that size.
	 */
	public Bitmap getBitmap(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);

		layout(0, 0, width, height);

		draw(canvas);

		return b;
	}

	/**
	 * Sets a background image under the strokes and clears all strokes while keeping that bitmap.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.mBitmap = bitmap;
		clearCanvas(false);
	}

	/*
	 * Sends a whiteboard command message to all students.
	 */
	void sendCommandToAll(StringBuffer buffer) {
		RTCUtilities.sendMessageToAllStudents(buffer.toString(),
				1001);
	}

	void sendCommandToAll(String buffer) {
		RTCUtilities.sendMessageToAllStudents(buffer,
				1001);
	}

	/*
	 * Entries are separated by '#'. A single entry is a control command
	 * (clear, color, size, undo); otherwise each entry is action:x:y.
	 */
	public void newCommand(String msg) {
		if (msg != null) {
			// String.split drops trailing empty strings, so "undo" or "color:5" yields one element
			// and is treated as a control command. A stroke with two or more entries is replayed
			// point by point. A stroke payload with a single entry also yields one element,
			// matches no command and draws nothing.
			String[] messages = msg.split("#");

			if (messages.length == 1) {
				processMessageCommand(messages[0]);

			} else {
				for (String string : messages) {

					String[] pixelData = string.split(":");
					// A malformed entry is skipped, and the rest of the stroke still plays.
					try {
						Log.i("DrawView", "TEST IN NEW Command value"
								+ pixelData[0] + "X" + pixelData[1] + "Y"
								+ pixelData[2]);
						handleMessage(newXCordinate(Float
								.valueOf(pixelData[1])),
								newYCordinate(Float.valueOf(pixelData[2])),
								-1, Integer.parseInt(pixelData[0]));
					} catch (Exception e) {
					}

				}
			}

		}
	}

	/**
	 * Unknown keywords are ignored. A color or size with no number makes the array index or
	 * Integer.parseInt throw out through newCommand.
	 */
	private void processMessageCommand(String data) {
		String[] array = data.split(":");
		if (array[0].equalsIgnoreCase("clear")) {
			clearCanvas(true);
		} else if (array[0].equalsIgnoreCase("color")) {
			setBrushColor(Integer.parseInt(array[1]));
		} else if (array[0].equalsIgnoreCase("size")) {
			setBrushSize(Integer.parseInt(array[1]));
		} else if (array[0].equalsIgnoreCase("undo")) {
			undoLastDraw();
		}

	}

	/**
	 * Replays a remote action through the same touch helpers used locally, so a received up also
	 * appends a new in-progress path. Action codes other than 0, 1 and 2 do nothing.
	 */
	private void handleMessage(final Float x, final Float y, int pointerId,
			int pointAction) {
		switch (pointAction) {

		case MotionEvent.ACTION_UP:
			touch_up(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_DOWN:
			touch_start(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			touch_move(x, y);
			invalidate();
			break;
		}
	}

	/**
	 * Runs on the Looper of the thread that built the view. Case 0 sends the oldest messageList
	 * entry to all ipArray addresses through DataSenderTask and sets isThreadRunning; the flag is
	 * cleared once the queue is empty. Cases 1 and 2 apply one serverData entry per message, and
	 * case 1 also requests AUTO_PROJECTION even when the queue was empty.
	 */
	public class TaskHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				if (null != messageList && !messageList.isEmpty()) {
					dsTask = new DataSenderTask(messageList.remove(0));
					dsTask.execute(ipArray);
					isThreadRunning = true;
				} else {
					isThreadRunning = false;
					Log.i("WHITEBOARD TSK HNDLR", "TEST isThreadRunning false");
				}
				break;

			case 1:
				if (!serverData.isEmpty()) {
					newCommand(serverData.remove(0));
				}

				WhiteBoardActivity.mWhiteBoardTaskHandler
						.sendEmptyMessage(WhiteBoardActivity.WhiteBoardTaskHandler.AUTO_PROJECTION);
				break;
			case 2:
				if (!serverData.isEmpty()) {
					newCommand(serverData.remove(0));
				}
				break;

			}

		}
	}

	/**
	 * For example, with xScalingFactor 1.5 a remote x of 100 lands at 150. A factor that is still
	 * 0 is replaced by 1 and kept.
	 */
	private Float newXCordinate(Float pointerXCord) {
		if (xScalingFactor == 0) {
			xScalingFactor = 1;
		}
		return pointerXCord * xScalingFactor;

	}

	private Float newYCordinate(Float pointerYCord) {

		if (yScalingFactor == 0) {
			yScalingFactor = 1;
		}
		return pointerYCord * yScalingFactor;

	}

	/**
	 * A zero for either factor means unscaled, because newXCordinate and newYCordinate substitute
	 * 1.
	 */
	public void setScalingFactor(float widthScalingFactor,
			float heightScalingFactor) {
		xScalingFactor = widthScalingFactor;
		yScalingFactor = heightScalingFactor;
	}

	/**
	 * Runs only after a touch or undo. It makes the app-level list the view's own list and appends
	 * the live strokes as one more Drawing if at least one stroke is finished. The DrawView
	 * constructor reads this list back.
	 */
	public void storeLastDrawnsToSP() {
		if (isUndoUsed) {
			MasterTApplication.mDrawingListWithColor = mDrawingList;
			if ((MasterTApplication.paths != null && MasterTApplication.paths.size() > 1))
				MasterTApplication.mDrawingListWithColor.add(new Drawing(
						(ArrayList<Path>) MasterTApplication.paths.clone(),
						mPaint));
		}

	}
}
