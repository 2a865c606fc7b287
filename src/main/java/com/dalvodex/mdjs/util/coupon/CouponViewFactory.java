/*
 * Builds grids of selectable ball views for coupon boards, a favorites grid and a statistics grid,
 * and then sets their selection from code. Each create method turns a Board and its MpBoard
 * display settings into Number models and lays them out row by row in inflated containers. It
 * styles each ball with state-list colors and an oval background, preselects balls found in a
 * Column or number list, and attaches a click listener that receives this factory. The built views
 * are recorded per board id in two maps, and clearAll, pickNumbers and pickBoletoNumbers find
 * balls through those maps by grid position or by text and tag. A board's views must therefore be
 * created before that board is picked or cleared.
 */
package com.dalvodex.mdjs.util.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.click.NumberSelectedListener;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.MpBoard;
import com.dalvodex.mdjs.core.model.game.BoardObjectValidation;
import com.dalvodex.mdjs.core.model.game.Column;
import com.dalvodex.mdjs.core.model.game.NumberObjectValidation;
import com.dalvodex.mdjs.core.model.game.StatisticsItem;
import com.dalvodex.mdjs.core.model.game.XPickMultiplier;
import com.dalvodex.mdjs.util.helpers.BallViewStyler;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.QuatroUtils;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewSizeType;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance keeps the views of every board it has built. Calling a create method again for the
 * same board id replaces that board's entry, so later picks reach only the newest views.
 */
public class CouponViewFactory
{
	private static final String TAG = "a";

	/**
	 * Board id to ball views in row-major grid order, filled by both createBoardView methods and
	 * createNumberViewForFavoriteNumbers. For boards whose numbers run 1..max, the view for number
	 * n sits at index n - 1, and the pick methods rely on that.
	 */
	Map<Integer, ArrayList<TextView>> textViewsByBoard = new HashMap<Integer, ArrayList<TextView>>();
	/**
	 * Board id to the per-number containers from createStatisticsView, in number order. Each
	 * container holds a RelativeLayout with the statistic text as child 0 and the ball as child 1.
	 */
	Map<Integer, ArrayList<LinearLayout>> statisticsLayoutsByBoard = new HashMap<Integer, ArrayList<LinearLayout>>();

	/**
	 * Layout inflater for inflating layouts.
	 */
	private LayoutInflater inflater;

	private Context context;

	int position;

	NumberSelectedListener listener;

	/**
	 * Stays null until pickBoletoNumbers greys out a club ball and records that ball's colors.
	 * While it is null, clearAll leaves text colors untouched.
	 */
	private ColorStateList defaultTextColors;

	/**
	 * guiFormatId is only logged. The inflater taken here is used by every grid builder to inflate
	 * the container and row layouts.
	 */
	public CouponViewFactory(Context context, NumberSelectedListener listener, int guiFormatId)
	{
		Logger.debug(TAG, "CouponViewFactory: " + guiFormatId);
		this.context = context;
		this.listener = listener;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		position = 0;
	}

	/**
	 * Resets every ball in textViewsByBoard to unselected and clickable, and restores the stored
	 * text colors, which undoes the greying done by pickBoletoNumbers. It calls setSelected rather
	 * than performClick, so no click listener runs. Statistics containers are not touched.
	 */
	public void clearAll()
	{
		for (Integer boardId : textViewsByBoard.keySet())
		{
			for (TextView col : textViewsByBoard.get(boardId))
			{
				col.setSelected(false);
				col.setClickable(true);
				if (defaultTextColors != null)
				{
					col.setTextColor(defaultTextColors);
				}
			}
		}
	}

	/**
	 * Builds a board grid whose balls use createColoredBallView, so gameCode can change the
	 * unselected text color. The number of balls and how they are labelled depend on the board
	 * type. An unknown type yields empty rows.
	 */
	public View createBoardView(Board coupon, MpBoard selectedBoard, Column column, int gameCode)
	{

		ArrayList<TextView> boardTextView = new ArrayList<TextView>();
		// The new list is registered before it is filled, and it replaces any list already stored
		// for this board id.
		textViewsByBoard.put(coupon.getBoardId(), boardTextView);
		LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.column_container, null);
		contentView.setGravity(Gravity.CENTER);

		int preferredNumbersPerRow = selectedBoard.getBoardPreferredNumbersPerLine();
		// Rounds up so a partial last row still gets a row. For example, 49 numbers at 10 per row
		// gives ceil(4.9) = 5 rows, and the last row holds 9 balls. A zero per-row value gives an
		// infinite quotient here and divides by zero in the Pick branch.
		int rowCount = (int) Math.ceil(coupon.getMaximumNumber() / (double) preferredNumbersPerRow);

		ArrayList<com.dalvodex.mdjs.core.model.game.Number> numbers = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();

		// Ids run from 1 to max, so number n lands at grid position n - 1.
		if ("Normal".equalsIgnoreCase(coupon.getBoardType()))
		{
			for (int i = 0; i < coupon.getMaximumNumber(); i++)
			{
				com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = coupon.getBoardId();
				number.id = i + 1;
				number.isSelected = false;
				number.isSpecial = false;
				numbers.add(number);
			}
		}
		else if ("Pick".equalsIgnoreCase(coupon.getBoardType()))
		{
			// Pick boards fill every cell of the grid, even past the maximum number. Each ball's
			// id is its row and its index is its column. With 10 per row, i = 23 gives id 2 and
			// index 3, so the ball shows "2" and carries tag 3.
			for (int i = 0; i < rowCount * preferredNumbersPerRow; i++)
			{
				com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = coupon.getBoardId();
				number.id = i / preferredNumbersPerRow;
				number.isSelected = false;
				number.isSpecial = false;
				number.index = i % preferredNumbersPerRow;
				numbers.add(number);
			}
		}
		else if ("Additional".equalsIgnoreCase(coupon.getBoardType())
				|| "Fraction".equalsIgnoreCase(coupon.getBoardType()))
		{
			// Marked special so column matching can tell these balls apart from Normal ones.
			for (int i = 0; i < coupon.getMaximumNumber(); i++)
			{
				com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = coupon.getBoardId();
				number.id = i + 1;
				number.isSelected = false;
				number.isSpecial = true;
				if (coupon.getMarkDescriptions() != null && !coupon.getMarkDescriptions().isEmpty())
				{
					// When descriptions are present, there must be at least as many as the maximum
					// number, or get(i) fails.
					number.value = coupon.getMarkDescriptions().get(i);
				}
				numbers.add(number);
			}
		}

		else if ("HiLow".equalsIgnoreCase(coupon.getBoardType()))
		{
			// One ball per mark description, labelled by that description. The id is left at its
			// default. The getMarkDescriptions() result must not be null here. If there are more
			// descriptions than grid cells, the extra ones are not laid out.
			for (int i = 0; i < coupon.getMarkDescriptions().size(); i++)
			{
				com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = coupon.getBoardId();
				number.value = (coupon.getMarkDescriptions().get(i));
				number.isSelected = false;
				number.isSpecial = true;
				numbers.add(number);
			}
		}

		// Counts the balls added so far. Because balls are added in order, it equals row * perRow
		// + col whenever the guard passes, which keeps the get below in range.
		int numberIterator = 0;

		for (int row = 0; row < rowCount; row++) // for each row
		{
			// Inflated without a parent, which is why explicit layout params are set on the row
			// after it is filled.
			LinearLayout rowContainer = (LinearLayout) inflater.inflate(R.layout.column_row, null);
			for (int col = 0; col < preferredNumbersPerRow; col++) // for each column
			{
				if (numberIterator < numbers.size())
				{
					TextView numberView = createColoredBallView(numbers.get(row * preferredNumbersPerRow + col), column, coupon,
							selectedBoard, gameCode);
					boardTextView.add(numberView);
					// Inserting at index col matches append order, since the earlier columns of
					// this row were already added.
					rowContainer.addView(numberView, col);
					numberIterator++;
				}

			}
			rowContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			contentView.addView(rowContainer, row);
		}

		contentView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		contentView.setGravity(Gravity.CENTER);
		return contentView;
	}

	/**
	 * Same grid and numbering as the coloured variant above. The balls come from createBallView,
	 * which always uses white for unselected text and whose click listener is given the Column.
	 */
	public View createBoardView(Board coupon, MpBoard selectedBoard, Column column)
	{

		ArrayList<TextView> boardTextView = new ArrayList<TextView>();
		textViewsByBoard.put(coupon.getBoardId(), boardTextView);
		LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.column_container, null);
		contentView.setGravity(Gravity.CENTER);

		int preferredNumbersPerRow = selectedBoard.getBoardPreferredNumbersPerLine();
		int rowCount = (int) Math.ceil(coupon.getMaximumNumber() / (double) preferredNumbersPerRow);

		ArrayList<com.dalvodex.mdjs.core.model.game.Number> numbers = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();

		if ("Normal".equalsIgnoreCase(coupon.getBoardType()))
		{
			for (int i = 0; i < coupon.getMaximumNumber(); i++)
			{
				com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = coupon.getBoardId();
				number.id = i + 1;
				number.isSelected = false;
				number.isSpecial = false;
				numbers.add(number);
			}
		}
		else if ("Pick".equalsIgnoreCase(coupon.getBoardType()))
		{
			for (int i = 0; i < rowCount * preferredNumbersPerRow; i++)
			{
				com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = coupon.getBoardId();
				number.id = i / preferredNumbersPerRow;
				number.isSelected = false;
				number.isSpecial = false;
				number.index = i % preferredNumbersPerRow;
				numbers.add(number);
			}
		}
		else if ("Additional".equalsIgnoreCase(coupon.getBoardType())
				|| "Fraction".equalsIgnoreCase(coupon.getBoardType()))
		{
			for (int i = 0; i < coupon.getMaximumNumber(); i++)
			{
				com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = coupon.getBoardId();
				number.id = i + 1;
				number.isSelected = false;
				number.isSpecial = true;
				if (coupon.getMarkDescriptions() != null && !coupon.getMarkDescriptions().isEmpty())
				{
					number.value = coupon.getMarkDescriptions().get(i);
				}
				numbers.add(number);
			}
		}

		else if ("HiLow".equalsIgnoreCase(coupon.getBoardType()))
		{
			for (int i = 0; i < coupon.getMarkDescriptions().size(); i++)
			{
				com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
				number.boardId = coupon.getBoardId();
				number.value = (coupon.getMarkDescriptions().get(i));
				number.isSelected = false;
				number.isSpecial = true;
				numbers.add(number);
			}
		}

		int numberIterator = 0;

		for (int row = 0; row < rowCount; row++) // for each row
		{
			LinearLayout rowContainer = (LinearLayout) inflater.inflate(R.layout.column_row, null);
			for (int col = 0; col < preferredNumbersPerRow; col++) // for each column
			{
				if (numberIterator < numbers.size())
				{
					// The Column is passed to each ball both for preselection and to its click
					// listener.
					TextView numberView = createBallView(numbers.get(row * preferredNumbersPerRow + col), column, coupon, selectedBoard);
					boardTextView.add(numberView);
					rowContainer.addView(numberView, col);
					numberIterator++;
				}

			}
			rowContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			contentView.addView(rowContainer, row);
		}

		contentView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		contentView.setGravity(Gravity.CENTER);
		return contentView;
	}

	/**
	 * Builds a plain 1..maximumNumbers grid under the given board id. Balls whose id appears among
	 * numbers (the already chosen favorites) are preselected. Nothing here depends on a Board or
	 * MpBoard.
	 */
	public View createNumberViewForFavoriteNumbers(ArrayList<com.dalvodex.mdjs.core.model.game.Number> numbers,
			int numbersPerRow, int maximumNumbers, int boardId)
	{
		ArrayList<TextView> boardTextView = new ArrayList<TextView>();
		textViewsByBoard.put(boardId, boardTextView);
		LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.column_container, null);
		contentView.setGravity(Gravity.CENTER);

		// Same rounding as the board grids. For example, 25 numbers at 6 per row gives 5 rows,
		// with one ball on the last row.
		int rowCount = (int) Math.ceil(maximumNumbers / (double) numbersPerRow);

		ArrayList<com.dalvodex.mdjs.core.model.game.Number> numbers2 = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();

		for (int i = 0; i < maximumNumbers; i++)
		{
			com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
			number.boardId = boardId;
			number.id = i + 1;
			number.isSelected = false;
			number.isSpecial = false;
			numbers2.add(number);
		}

		int numberIterator = 0;

		for (int row = 0; row < rowCount; row++) // for each row
		{
			LinearLayout rowContainer = (LinearLayout) inflater.inflate(R.layout.column_row, null);
			for (int col = 0; col < numbersPerRow; col++) // for each column
			{
				if (numberIterator < numbers2.size())
				{
					// The caller's favorites list is passed unchanged so each ball can check
					// whether it is already chosen.
					TextView numberView = createNumberView(numbers2.get(row * numbersPerRow + col), numbers, boardId);
					boardTextView.add(numberView);
					rowContainer.addView(numberView, col);
					numberIterator++;
				}

			}
			rowContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			contentView.addView(rowContainer, row);
		}

		contentView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		contentView.setGravity(Gravity.CENTER);
		return contentView;
	}

	/**
	 * Creates one favorites ball with fixed black and white colors instead of board colors.
	 */
	private TextView createNumberView(com.dalvodex.mdjs.core.model.game.Number number,
			ArrayList<com.dalvodex.mdjs.core.model.game.Number> columnNumbers, int boardId)
	{
		TextView numberView;
		numberView = new TextView(context);
		numberView.setClickable(true);
		numberView.setTag(number.index);
		if (!DateUtils.isEmpty(number.value))
		{
			numberView.setText(number.value);
		}
		else
		{
			numberView.setText(String.valueOf(number.id));
		}

		numberView.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));

		BallViewStyler.setTextSize(context, numberView, ViewSizeType.BALL);
		BallViewStyler.setMargins(context, numberView, ViewSizeType.BALL);
		BallViewStyler.setSize(context, numberView, ViewSizeType.BALL);
		numberView.setGravity(Gravity.CENTER);

		// A ColorStateList uses the first entry whose states all match, so pressed and selected
		// balls get black text and other enabled balls get white text.
		ColorStateList colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
				context.getResources().getColor(R.color.black), context.getResources().getColor(R.color.black),
				context.getResources().getColor(R.color.white) });
		numberView.setTextColor(colorStateList);

		ShapeDrawable selectedBallBackground = new ShapeDrawable(new OvalShape());
		selectedBallBackground.getPaint().setColor(context.getResources().getColor(R.color.white));
		ShapeDrawable unselectedBallBackground = new ShapeDrawable(new OvalShape());
		unselectedBallBackground.getPaint().setColor(context.getResources().getColor(R.color.black));
		// The enabled entry must come last. A selected ball is also enabled, and putting the
		// enabled entry first would always show the black unselected oval.
		StateListDrawable stateList = new StateListDrawable();
		stateList.addState(new int[] { android.R.attr.state_selected }, selectedBallBackground);
		stateList.addState(new int[] { android.R.attr.state_pressed }, selectedBallBackground);
		stateList.addState(new int[] { android.R.attr.state_enabled }, unselectedBallBackground);
		// View.setBackground exists only from API 16 (Jelly Bean), so older devices use the
		// deprecated setter.
		if (!ViewUtils.hasJellyBean)
		{
			numberView.setBackgroundDrawable(stateList);
		}
		else
		{
			numberView.setBackground(stateList);
		}

		if (columnNumbers != null)
		{
			for (com.dalvodex.mdjs.core.model.game.Number colNumber : columnNumbers)
			{
				// number.boardId was set from this same boardId by the caller, so that test always
				// passes from createNumberViewForFavoriteNumbers. A match therefore depends on a
				// non-special list entry with the same id.
				if (number.id == colNumber.id && !colNumber.isSpecial && number.boardId == boardId)
				{
					numberView.setSelected(true);
					break;
				}
			}
		}
		numberView.setOnClickListener(new SimpleNumberClickListener(this, numberView, number));
		return numberView;
	}

	/**
	 * Builds a 1..max grid of ball containers, each with a small delay or repeat figure above its
	 * ball. showDelays chooses which figure is shown and which coloring rule applies. The
	 * containers are registered in statisticsLayoutsByBoard, not in textViewsByBoard.
	 */
	public View createBoardViewForStatisticsNumbers(Board coupon, MpBoard selectedBoard,
			ArrayList<com.dalvodex.mdjs.core.model.game.Number> columnNumbers, ArrayList<StatisticsItem> statisticStatistics,
			boolean showDelays, boolean isForQuitarFavoriteNumbers)
	{
		ArrayList<LinearLayout> boardLinearLayout = new ArrayList<LinearLayout>();
		statisticsLayoutsByBoard.put(coupon.getBoardId(), boardLinearLayout);
		LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.column_container, null);
		contentView.setGravity(Gravity.CENTER);

		int preferredNumbersPerRow = selectedBoard.getBoardPreferredNumbersPerLine();
		int rowCount = (int) Math.ceil(coupon.getMaximumNumber() / (double) preferredNumbersPerRow);

		ArrayList<com.dalvodex.mdjs.core.model.game.Number> numbers = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();

		// Every board type is numbered 1..max here, so Pick and HiLow labels are not produced.
		for (int i = 0; i < coupon.getMaximumNumber(); i++)
		{
			com.dalvodex.mdjs.core.model.game.Number number = new com.dalvodex.mdjs.core.model.game.Number();
			number.boardId = coupon.getBoardId();
			number.id = i + 1;
			number.isSelected = false;
			number.isSpecial = false;
			numbers.add(number);
		}

		int numberIterator = 0;

		for (int row = 0; row < rowCount; row++) // for each row
		{
			LinearLayout rowContainer = (LinearLayout) inflater.inflate(R.layout.column_row, null);
			for (int col = 0; col < preferredNumbersPerRow; col++) // for each column
			{
				if (numberIterator < numbers.size())
				{
					// statisticStatistics is read by grid position, so entry k must belong to
					// number k + 1 and the list needs at least max entries.
					LinearLayout numberView = createStatisticsView(numbers.get(row * preferredNumbersPerRow + col), columnNumbers,
							coupon, selectedBoard, statisticStatistics.get(row * preferredNumbersPerRow + col), showDelays);
					boardLinearLayout.add(numberView);
					rowContainer.addView(numberView, col);
					numberIterator++;
				}

			}
			rowContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			contentView.addView(rowContainer, row);
		}

		contentView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		contentView.setGravity(Gravity.CENTER);
		return contentView;
	}

	/**
	 * Creates one ball in board colors. The way it decides preselection from the Column differs by
	 * board type, as noted in each branch.
	 */
	@SuppressLint("NewApi")
	private TextView createBallView(com.dalvodex.mdjs.core.model.game.Number number, Column column, Board board, MpBoard mpBoard)
	{
		TextView numberView;
		numberView = new TextView(context);
		numberView.setClickable(true);
		numberView.setTag(number.index);
		if (!DateUtils.isEmpty(number.value))
		{
			numberView.setText(number.value);
		}
		else
		{
			numberView.setText(String.valueOf(number.id));
		}

		numberView.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));

		BallViewStyler.setTextSize(context, numberView, ViewSizeType.BALL);
		BallViewStyler.setMargins(context, numberView, ViewSizeType.BALL);
		BallViewStyler.setSize(context, numberView, ViewSizeType.BALL);
		numberView.setGravity(Gravity.CENTER);

		// Color.parseColor throws IllegalArgumentException for an unparsable string, so every
		// MpBoard color used here must be a valid color string.
		ColorStateList colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
				Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
				context.getResources().getColor(R.color.white) });
		numberView.setTextColor(colorStateList);

		ShapeDrawable selectedBallBackground = new ShapeDrawable(new OvalShape());
		// Selected and pressed balls share one oval in the board's selected color. Other enabled
		// balls use the not-selected color, in the same state order as the favorites ball.
		selectedBallBackground.getPaint().setColor(Color.parseColor(mpBoard.getBoardBallSelectedColor()));
		ShapeDrawable unselectedBallBackground = new ShapeDrawable(new OvalShape());
		unselectedBallBackground.getPaint().setColor(Color.parseColor(mpBoard.getBoardBallNotSelectedColor()));
		StateListDrawable stateList = new StateListDrawable();
		stateList.addState(new int[] { android.R.attr.state_selected }, selectedBallBackground);
		stateList.addState(new int[] { android.R.attr.state_pressed }, selectedBallBackground);
		stateList.addState(new int[] { android.R.attr.state_enabled }, unselectedBallBackground);
		if (!ViewUtils.hasJellyBean)
		{
			numberView.setBackgroundDrawable(stateList);
		}
		else
		{
			numberView.setBackground(stateList);
		}

		// A null Column means no ball starts selected.
		if (column != null)
		{
			if ("Normal".equalsIgnoreCase(board.getBoardType()))
			{
				for (com.dalvodex.mdjs.core.model.game.Number colNumber : column.numbers)
				{
					// As in the coloured variant, a Normal board here only marks column numbers
					// not flagged isSpecial as selected.
					if (number.id == colNumber.id && !colNumber.isSpecial && colNumber.boardId == number.boardId)
					{
						numberView.setSelected(true);
						break;
					}
				}
			}
			else if ("Pick".equalsIgnoreCase(board.getBoardType()))
			{
				for (com.dalvodex.mdjs.core.model.game.Number colNumber : column.numbers)
				{
					// A Pick cell matches only when both its row (id) and its column (index)
					// match, because every row reuses the same column positions.
					if (number.id == colNumber.id && number.index == colNumber.index && number.boardId == board.getBoardId())
					{
						numberView.setSelected(true);
						break;
					}
				}
			}
			else if ("Additional".equalsIgnoreCase(board.getBoardType())
					|| "Fraction".equalsIgnoreCase(board.getBoardType()))
			{
				// Here a column number matches on id alone when it is flagged special, and the
				// board id is not compared.
				for (com.dalvodex.mdjs.core.model.game.Number colNumber : column.numbers)
				{
					if (colNumber.isSpecial && number.id == colNumber.id)
					{
						numberView.setSelected(true);
						break;
					}
				}
			}
			else if ("HiLow".equalsIgnoreCase(board.getBoardType()))
			{
				// HiLow balls have no meaningful id, so they are matched by description text,
				// ignoring case.
				for (com.dalvodex.mdjs.core.model.game.Number colNumber : column.numbers)
				{
					if (number.value.equalsIgnoreCase(colNumber.value) && number.boardId == board.getBoardId())
					{
						numberView.setSelected(true);
						break;
					}
				}
			}
		}
		numberView.setOnClickListener(new ColumnSelectionClickListener(this, board, numberView, number, column));
		return numberView;
	}

	/**
	 * Same as createBallView, with three differences. RACHA games show unselected text in the
	 * selected-ball color instead of white. Additional and Fraction balls match on id and board
	 * instead of the special flag. The click listener is not given the Column.
	 */
	@SuppressLint("NewApi")
	private TextView createColoredBallView(com.dalvodex.mdjs.core.model.game.Number number, Column column, Board board,
			MpBoard mpBoard, int gameCode)
	{
		TextView numberView;
		numberView = new TextView(context);
		numberView.setClickable(true);
		numberView.setTag(number.index);
		if (!DateUtils.isEmpty(number.value))
		{
			numberView.setText(number.value);
		}
		else
		{
			numberView.setText(String.valueOf(number.id));
		}

		numberView.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));

		BallViewStyler.setTextSize(context, numberView, ViewSizeType.BALL);
		BallViewStyler.setMargins(context, numberView, ViewSizeType.BALL);
		BallViewStyler.setSize(context, numberView, ViewSizeType.BALL);
		numberView.setGravity(Gravity.CENTER);

		ColorStateList colorStateList = null;
		// Only the enabled (unselected) text color changes. Pressed and selected text still use
		// the board's selected text color.
		if (gameCode == Statics.RACHA)
		{
			colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
					new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
					Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
					Color.parseColor(mpBoard.getBoardBallSelectedColor()) });
		}
		else
		{
			colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
					new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
					Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
					context.getResources().getColor(R.color.white) });
		}

		numberView.setTextColor(colorStateList);

		ShapeDrawable selectedBallBackground = new ShapeDrawable(new OvalShape());
		selectedBallBackground.getPaint().setColor(Color.parseColor(mpBoard.getBoardBallSelectedColor()));
		ShapeDrawable unselectedBallBackground = new ShapeDrawable(new OvalShape());
		unselectedBallBackground.getPaint().setColor(Color.parseColor(mpBoard.getBoardBallNotSelectedColor()));
		StateListDrawable stateList = new StateListDrawable();
		stateList.addState(new int[] { android.R.attr.state_selected }, selectedBallBackground);
		stateList.addState(new int[] { android.R.attr.state_pressed }, selectedBallBackground);
		stateList.addState(new int[] { android.R.attr.state_enabled }, unselectedBallBackground);
		if (!ViewUtils.hasJellyBean)
		{
			numberView.setBackgroundDrawable(stateList);
		}
		else
		{
			numberView.setBackground(stateList);
		}

		if (column != null)
		{
			if ("Normal".equalsIgnoreCase(board.getBoardType()))
			{
				for (com.dalvodex.mdjs.core.model.game.Number colNumber : column.numbers)
				{
					if (number.id == colNumber.id && !colNumber.isSpecial && colNumber.boardId == number.boardId)
					{
						numberView.setSelected(true);
						break;
					}
				}
			}
			else if ("Pick".equalsIgnoreCase(board.getBoardType()))
			{
				for (com.dalvodex.mdjs.core.model.game.Number colNumber : column.numbers)
				{
					if (number.id == colNumber.id && number.index == colNumber.index && number.boardId == board.getBoardId())
					{
						numberView.setSelected(true);
						break;
					}
				}
			}
			else if ("Additional".equalsIgnoreCase(board.getBoardType())
					|| "Fraction".equalsIgnoreCase(board.getBoardType()))
			{
				// Unlike createBallView, this requires the same board and does not check
				// isSpecial.
				for (com.dalvodex.mdjs.core.model.game.Number colNumber : column.numbers)
				{
					if (number.id == colNumber.id && colNumber.boardId == number.boardId)
					{
						numberView.setSelected(true);
						break;
					}
				}
			}
			else if ("HiLow".equalsIgnoreCase(board.getBoardType()))
			{
				for (com.dalvodex.mdjs.core.model.game.Number colNumber : column.numbers)
				{
					if (number.value.equalsIgnoreCase(colNumber.value) && number.boardId == board.getBoardId())
					{
						numberView.setSelected(true);
						break;
					}
				}
			}
		}
		// The listener gets the board and model but not the Column.
		numberView.setOnClickListener(new BoardSelectionClickListener(this, board, numberView, number));
		return numberView;
	}

	/**
	 * Returns a vertical container holding a RelativeLayout. The statistic text is added first and
	 * the ball second, and pickNumbers depends on that child order. The ball's view id is the
	 * number, so the ball can also be found with findViewById.
	 */
	@SuppressLint("NewApi")
	private LinearLayout createStatisticsView(com.dalvodex.mdjs.core.model.game.Number number,
			ArrayList<com.dalvodex.mdjs.core.model.game.Number> columnNumbers, Board board, MpBoard mpBoard,
			StatisticsItem statisticStatistic, boolean showDelay)
	{
		LinearLayout parentLayout = new LinearLayout(context);
		parentLayout.setGravity(Gravity.CENTER);
		parentLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout relativeLayout = new RelativeLayout(context);

		TextView numberView = new TextView(context);
		TextView statisticView = new TextView(context);
		numberView.setClickable(true);
		parentLayout.setClickable(true);
		// The tag holds the column index, which pickNumbers parses back from the tag.
		numberView.setTag(number.index);
		// The number becomes the view id so that pickNumbers can find this ball inside its
		// container with findViewById(id).
		numberView.setId((int) number.id);

		// The tag and text carry whichever figure is being shown.
		if (showDelay)
		{
			statisticView.setTag(statisticStatistic.delay);
			statisticView.setText(String.valueOf(statisticStatistic.delay));
		}
		else
		{
			statisticView.setTag(statisticStatistic.repeats);
			statisticView.setText(String.valueOf(statisticStatistic.repeats));
		}

		if (!DateUtils.isEmpty(number.value))
		{
			numberView.setText(number.value);
		}
		else
		{
			numberView.setText(String.valueOf(number.id));
		}

		numberView.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));
		statisticView.setTypeface(TypefaceCache.get(context, "fonts/RobotoCondensed-Regular.ttf"));

		BallViewStyler.setTextSize(context, numberView, ViewSizeType.BALL);
		BallViewStyler.setMargins(context, numberView, ViewSizeType.BALL);
		BallViewStyler.setSize(context, numberView, ViewSizeType.BALL);

		BallViewStyler.setTextSize(context, statisticView, ViewSizeType.OPTION);
		BallViewStyler.setMarginsStatistics(context, statisticView, ViewSizeType.BALL);
		BallViewStyler.setSize(context, statisticView, ViewSizeType.BALL);
		numberView.setGravity(Gravity.CENTER);

		statisticView.setGravity(Gravity.CENTER);
		// setTextSize(float) uses scaled pixels, so this overrides the size that the styler
		// applied just above.
		statisticView.setTextSize(9);

		// This later gravity replaces the CENTER set two lines above.
		statisticView.setGravity(Gravity.RIGHT);

		// The statistic text follows the same pressed/selected/enabled order as the balls, with
		// white when unselected.
		ColorStateList statisticColorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
				Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
				context.getResources().getColor(R.color.white), });

		// The number's text color reflects how its delay or repeat count ranks
		ColorStateList colorStateList;

		if (showDelay)
		{
			// Delay coloring: 0–3 is green, 4–10 is white, and everything else (above 10 or
			// negative) is red. For example, a delay of 7 gives white, and a delay of 12 gives
			// red.
			if (statisticStatistic.delay >= 0 && statisticStatistic.delay < 4)
			{
				colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
						new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), context.getResources().getColor(R.color.green) });
			}
			else if (statisticStatistic.delay >= 4 && statisticStatistic.delay <= 10)
			{
				colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
						new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), context.getResources().getColor(R.color.white) });
			}
			else
			{
				colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
						new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), context.getResources().getColor(R.color.red) });
			}
		}
		else
		{
			// Repeat coloring is the reverse: 0–3 is red, 4–10 is white, and everything else is
			// green. For example, 2 repeats gives red, and 15 gives green.
			if (statisticStatistic.repeats >= 0 && statisticStatistic.repeats < 4)
			{
				colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
						new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), context.getResources().getColor(R.color.red) });
			}
			else if (statisticStatistic.repeats >= 4 && statisticStatistic.repeats <= 10)
			{
				colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
						new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), context.getResources().getColor(R.color.white) });
			}
			else
			{
				colorStateList = new ColorStateList(new int[][] { new int[] { android.R.attr.state_pressed },
						new int[] { android.R.attr.state_selected }, new int[] { android.R.attr.state_enabled } }, new int[] {
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()),
						Color.parseColor(mpBoard.getBoardBallSelectedTextColor()), context.getResources().getColor(R.color.green) });
			}

		}

		numberView.setTextColor(colorStateList);
		statisticView.setTextColor(statisticColorStateList);

		// A selected or pressed ball gets a transparent oval with a dashed 2px ring in the board's
		// not-selected text color. With ball size s, the dash is 2s + s/2 long and the gap is s.
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.OVAL);
		shape.setColor(Color.TRANSPARENT);
		shape.setCornerRadius(10);
		shape.setStroke(2, Color.parseColor(mpBoard.getBoardBallNotSelectedTextColor()), BallViewStyler.getSize(context,
				ViewSizeType.BALL) * 2 + BallViewStyler.getSize(context, ViewSizeType.BALL) / 2, BallViewStyler.getSize(context,
				ViewSizeType.BALL));

		ShapeDrawable unselectedBallBackground = new ShapeDrawable(new OvalShape());
		// Unselected balls draw a fully transparent oval, so only the colored number shows.
		unselectedBallBackground.getPaint().setColor(Color.parseColor("#00000000"));

		StateListDrawable stateList = new StateListDrawable();
		stateList.addState(new int[] { android.R.attr.state_selected }, shape);
		stateList.addState(new int[] { android.R.attr.state_pressed }, shape);
		stateList.addState(new int[] { android.R.attr.state_enabled }, unselectedBallBackground);

		if (!ViewUtils.hasJellyBean)
		{
			numberView.setBackgroundDrawable(stateList);
		}
		else
		{
			numberView.setBackground(stateList);
		}

		// Preselects a ball when a non-special entry has the same id and the ball belongs to this
		// board.
		if (columnNumbers != null)
		{
			for (com.dalvodex.mdjs.core.model.game.Number colNumber : columnNumbers)
			{
				if (number.id == colNumber.id && !colNumber.isSpecial && number.boardId == board.getBoardId())
				{
					numberView.setSelected(true);
					break;
				}
			}
		}
		// The listener goes on the ball, not on the container, although the container is also made
		// clickable.
		numberView.setOnClickListener(new ContainerSelectionClickListener(this, numberView, board, number));

		// The statistic text is added before the ball, so the ball is drawn on top of it inside
		// the RelativeLayout.
		relativeLayout.addView(statisticView);
		relativeLayout.addView(numberView);
		parentLayout.addView(relativeLayout);
		return parentLayout;
	}

	/**
	 * Selects the validated numbers on the views already built for each board by calling
	 * performClick, so each ball's own listener handles the selection. The first pass turns every
	 * board's validation into Number models. The second pass, board by board, clicks the matching
	 * balls that the Column does not already hold. isStatistics switches the lookup from
	 * textViewsByBoard to statisticsLayoutsByBoard.
	 */
	public void pickNumbers(ArrayList<BoardObjectValidation> boardValidations, ArrayList<XPickMultiplier> multipliers, Column column,
			boolean isStatistics, int gameCode)
	{
		Logger.error(" - PickNumbers", "Init");
		ArrayList<com.dalvodex.mdjs.core.model.game.Number> allNumbers = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();
		// Every board's numbers are collected into one list before any clicks happen. Each board's
		// pass then filters this list by board id.
		for (BoardObjectValidation boardValidation : boardValidations)
		{

			for (int i = 0; i < boardValidation.getSelectedNumbers().size(); i++)
			{
				NumberObjectValidation objectValidation = boardValidation.getSelectedNumbers().get(i);
				com.dalvodex.mdjs.core.model.game.Number nNumber = new com.dalvodex.mdjs.core.model.game.Number();
				nNumber.boardId = boardValidation.getBoardId();
				// For QUATRO the id is parsed from the validation text, which must be numeric or
				// parseLong throws.
				nNumber.id = gameCode != Statics.QUATRO ? objectValidation.getNumber() : Long
						.parseLong(objectValidation.getText());
				nNumber.isSelected = true;
				nNumber.isSpecial = (boardValidation.getBoardType().equalsIgnoreCase("Additional") || boardValidation
						.getBoardType().equalsIgnoreCase("Fraction"));
				// For other games the index is the position within the selection list. For QUATRO
				// it is derived from the number by QuatroUtils.
				nNumber.index = gameCode != Statics.QUATRO ? i : QuatroUtils.getQuatroIndex(objectValidation
						.getNumber());
				// value is set to the id's text, so a column check can match on text as well.
				nNumber.value = "" + nNumber.id;

				allNumbers.add(nNumber);
			}
		}

		Logger.error(" - PickNumbers", new Gson().toJson(allNumbers));

		for (BoardObjectValidation boardValidation : boardValidations)
		{
			if (boardValidation.getBoardType().equalsIgnoreCase("Additional")
					|| boardValidation.getBoardType().equalsIgnoreCase("Fraction"))
			{
				Logger.error(" - PickNumbers", "Additional or Fraction");
				for (int i = 0; i < allNumbers.size(); i++)
				{
					// For Additional and Fraction boards, a number is clicked only when
					// containsQPNumber reports the Column does not have it.
					if (allNumbers.get(i).boardId == boardValidation.getBoardId() && !column.containsQPNumber(allNumbers.get(i)))
					{
						if (!isStatistics)
						{
							// Addresses the ball by its 1-based number, which relies on the 1..max
							// grid order of these boards.
							textViewsByBoard.get(boardValidation.getBoardId()).get((int) allNumbers.get(i).id - 1).performClick();
						}
						else
						{
							// In statistics mode both the container and the ball found inside it
							// by id are clicked.
							statisticsLayoutsByBoard.get(boardValidation.getBoardId()).get((int) allNumbers.get(i).id - 1).performClick();
							LinearLayout layout = statisticsLayoutsByBoard.get(boardValidation.getBoardId()).get((int) allNumbers.get(i).id - 1);
							layout.setClickable(true);
							TextView number = (TextView) layout.findViewById((int) allNumbers.get(i).id);
							number.performClick();
						}
					}
				}
			}
			else
			{
				// A statistics board keeps its balls in its containers, each ball the second child
				// of the container's group.
				List<TextView> numberList = isStatistics ? new ArrayList<TextView>() : textViewsByBoard.get(boardValidation.getBoardId());
				// In statistics mode the list is filled from each container, so it has the same
				// number order as a ball list.
				for (int i = 0; isStatistics && i < statisticsLayoutsByBoard.get(boardValidation.getBoardId()).size(); i++)
				{
					numberList.add((TextView) ((RelativeLayout) statisticsLayoutsByBoard.get(boardValidation.getBoardId()).get(i).getChildAt(0)).getChildAt(1));
				}

				// temp gathers the balls to click. tempSelectedNumbers gathers the column indexes
				// that already have a selected ball, and is used only for QUATRO.
				List<TextView> temp = new ArrayList<TextView>();
				List<Integer> tempSelectedNumbers = new ArrayList<Integer>();

				for (com.dalvodex.mdjs.core.model.game.Number number : allNumbers)
				{
					// Numbers the Column already contains are skipped, so they are never clicked
					// again.
					if (number.boardId == boardValidation.getBoardId() && !column.containsNumber(number))
					{
						if (gameCode == Statics.QUATRO)
						{
							// Views are matched by their displayed number and their index tag
							long buffer = QuatroUtils.getQuatroTextPickNumber(number.id, number.index);

							// A QUATRO ball matches when its displayed number equals the value
							// computed from id and index, and its tag equals the index.
							int buffer2 = number.index;

							for (TextView numText : numberList)
							{
								// Ball text and tags must parse as numbers, which the QUATRO grid
								// provides.
								long quatroNumber = Long.parseLong(numText.getText().toString());
								int quatroIndex = Integer.parseInt(numText.getTag().toString());

								// The selected-index set is filled while scanning, before any of
								// this board's clicks happen.
								if (numText.isSelected())
								{
									if (!tempSelectedNumbers.contains(quatroIndex))
									{
										tempSelectedNumbers.add(quatroIndex);
									}
								}
								if (buffer == quatroNumber && buffer2 == quatroIndex)
								{
									temp.add(numText);
								}
							}
						}
						else
						{
							// Other games address the ball at id - 1.
							temp.add(numberList.get((int) number.id - 1));
						}
					}
				}

				// Clicking happens only after every match is gathered, so the QUATRO index set
				// reflects the state from before this board's clicks.
				for (TextView numView : temp)
				{
					if (gameCode == Statics.QUATRO)
					{
						// For QUATRO, a ball is clicked only when no ball in its column index was
						// selected, which keeps one pick per index.
						if (!tempSelectedNumbers.contains(Integer.parseInt(numView.getTag().toString())))
						{
							numView.performClick();
						}
					}
					else
					{
						// Other games click only unselected balls, because a click on a selected
						// ball would toggle it off.
						if (!numView.isSelected())
						{
							numView.performClick();
						}
					}
				}
			}
		}
		Logger.error(" - PickNumbers", "Fin");
	}

	/**
	 * Applies a ticket's numbers. Board 1 balls are matched by text and tag, and board 2 holds
	 * club numbers 1..20. Club numbers not listed in clubNumbers are dropped from the ticket and
	 * then disabled and greyed out.
	 */
	public void pickBoletoNumbers(Context context, ArrayList<com.dalvodex.mdjs.core.model.game.Number> numbers,
			ArrayList<Integer> clubNumbers)
	{
		// Clearing first resets selection, clickability and earlier greying, so repeated calls do
		// not pile up.
		clearAll();
		ArrayList<Integer> clubNumbersTobeSelected = new ArrayList<Integer>();
		// Despite its name, this collects the club numbers 1..20 that are missing from
		// clubNumbers, meaning the ones to exclude. For example, clubNumbers [3, 7] leaves 18
		// entries: 1, 2, 4–6 and 8–20.
		for (int i = 1; i < 21; i++)
		{
			if (!clubNumbers.contains(i))
			{
				clubNumbersTobeSelected.add(i);
			}
		}
		ArrayList<com.dalvodex.mdjs.core.model.game.Number> nRemove = new ArrayList<com.dalvodex.mdjs.core.model.game.Number>();

		for (int i = 0; i < numbers.size(); i++)
		{
			for (int j = 0; j < clubNumbersTobeSelected.size(); j++)
			{
				// Marks every board 2 number whose id is an excluded club number.
				if (numbers.get(i).boardId == 2 && numbers.get(i).id == clubNumbersTobeSelected.get(j))
				{
					nRemove.add(numbers.get(i));
				}
			}
		}

		// This removes entries from the caller's list.
		numbers.removeAll(nRemove);

		for (int i = 0; i < numbers.size(); i++)
		{
			if (numbers.get(i).boardId == 1)
			{
				for (TextView numView : textViewsByBoard.get(numbers.get(i).boardId))
				{
					// Board 1 balls are matched on displayed number and tag index, as in a Pick
					// grid, so every ball with the same pair is clicked.
					if (numbers.get(i).id == Long.parseLong(numView.getText().toString())
							&& numbers.get(i).index == Integer.parseInt(numView.getTag().toString()))
					{
						numView.performClick();
					}
				}
			}
			else
			{
				if (textViewsByBoard != null && textViewsByBoard.get(numbers.get(i).boardId) != null)
				{
					// Any other board's number clicks a board 2 ball at id - 1, but only when that
					// number's own board has views.
					textViewsByBoard.get(2).get((int) numbers.get(i).id - 1).performClick();
				}
			}
		}

		if (clubNumbersTobeSelected.size() > 0)
		{
			for (int i = 0; i < clubNumbersTobeSelected.size(); i++)
			{
				if (textViewsByBoard != null && textViewsByBoard.get(2) != null)
				{
					// Each excluded club ball becomes unclickable, so the user cannot select it.
					textViewsByBoard.get(2).get(clubNumbersTobeSelected.get(i) - 1).setClickable(false);
					// Captured before this ball is recolored, so it holds the ball's normal colors
					// for clearAll to restore later.
					defaultTextColors = textViewsByBoard.get(2).get(clubNumbersTobeSelected.get(i) - 1).getTextColors();
					// Uses the context argument rather than the stored one to resolve the greyed
					// color.
					textViewsByBoard.get(2).get(clubNumbersTobeSelected.get(i) - 1)
							.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.white_transparent));
				}
			}
		}

	}

}
