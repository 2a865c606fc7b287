package com.dalvodex.mdjs.util.draw;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Ball;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumber;
import com.dalvodex.mdjs.core.model.game.Number;
import com.dalvodex.mdjs.util.helpers.BallViewStyler;
import com.dalvodex.mdjs.util.helpers.TypefaceCache;
import com.dalvodex.mdjs.util.helpers.ViewSizeType;
import com.dalvodex.mdjs.util.helpers.ViewUtils;

import java.util.ArrayList;

/**
 * Builds ball columns from LinearLayouts and TextViews in code. Each call returns a new view tree,
 * and no state is kept besides the context.
 */
public final class ColumnViewFactory {
    
    // Members

    private Context context;
    
    
    
    // Constructor
    
    public ColumnViewFactory(Context context) {
        this.context = context;
    }


    
    // Methods
    
    public final View createPastDrawColumnContainer(WinningNumber winningNumber, int numColumns, int winningNumLayout) {    	      
        //Define amount of balls before adding the ellipsis (layout 5271 ends each row with an ellipsis ball)
    	int numBalls = (winningNumLayout == 5271)?winningNumber.getBalls().size() + 1:winningNumber.getBalls().size();

        //Define amount of rows
        double rows = numBalls / (double) numColumns;
        // Rounds up so a partly filled last row still gets built, e.g. 7 slots in 4 columns gives
        // ceil(1.75) = 2 rows.
        int numRows = (int) Math.ceil(rows);

        //Define the container/maincolumn for the ball rows
        LinearLayout container = new LinearLayout(this.context);
        // Wrap content on both axes so the column only takes the space its rows need.
        container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);

        //Define the row width based on ball width and margins
        int mRowWidth = ( BallViewStyler.getSize(this.context,ViewSizeType.BALL) + ( BallViewStyler.getMargins(this.context,ViewSizeType.BALL) *2) ) * numColumns;
        
        // numColumns must be positive: with 0, 7 / 0.0 is infinite and the int cast gives
        // Integer.MAX_VALUE rows.
        for(int i = 0; i < numRows; i++) {

            //Define row LinearLayout (used for the balls)
            LinearLayout ballRow = new LinearLayout(this.context);
            // Every row gets the fixed width mRowWidth, so a short last row keeps full width with
            // its balls at the start. For example, 40 px balls with 4 px margins in 5 columns give
            // (40 + 2 * 4) * 5 = 240 px.
            ballRow.setLayoutParams(new LinearLayout.LayoutParams(mRowWidth, LayoutParams.WRAP_CONTENT));
            ballRow.setGravity(Gravity.START);
            ballRow.setOrientation(LinearLayout.HORIZONTAL);

            for (int j = 0; j < numColumns; j++) {

            	//Define actual ball id
            	int ballID = ( (i * numColumns) + j);
            	
            	// Both stay null for an empty slot, and only ballView decides whether a child is
            	// added.
            	Ball ball = null;
            	View ballView = null;
            	
            	// Slots past numBalls in the last row are left empty rather than padded.
            	if(ballID < numBalls){

            		if(winningNumLayout == 5271) {  

            			//if it is the latest column- define the style as a ellipsis
            			if (j == (numColumns - 1)) {			    
            				// The last column of a 5271 row holds the ellipsis. It is shown only
            				// while ballID - 1 is still a valid ball index; that ball is passed
            				// but not drawn, because createBallView uses only gray and white for
            				// an ellipsis.
            				if ( (ballID-1) < winningNumber.getBalls().size() ) {
            					ball = (Ball) winningNumber.getBalls().get(ballID - 1);
            					ballView = this.createBallView(ball, true);				
            				}
            			} 
            			else {
            				// Other 5271 columns map the slot straight to a ball. Because the
            				// extra slot is counted, the final slot can pass the numBalls check
            				// with no ball behind it, and this check leaves that cell empty.
            				if ( (ballID) < winningNumber.getBalls().size() ) {
            					ball = (Ball) winningNumber.getBalls().get(ballID);
            					ballView = this.createBallView(ball, false);
            				}
            			}
            		}
            		else {
            			// Without the ellipsis, numBalls equals the ball count, so every slot
            			// below numBalls has a ball here.
            			ball = (Ball) winningNumber.getBalls().get(ballID);
            			ballView = this.createBallView(ball, false);	
            		}
            	}

            	// Cells with no view are skipped, so a row may hold fewer children than
            	// numColumns.
            	if (ballView != null) {
            		// The index j only stays in bounds because nothing is skipped before the last
            		// ball of a row. A null view in the middle of a row would make later indices
            		// larger than the child count.
            		ballRow.addView(ballView, j);
            	}
            }
            
            // Rows are added in order, so i always equals the current child count.
            container.addView(ballRow,i);
        }

        return container;
    }
    
   
    /**
     * One row with the first maxBalls numbers, each ball coloured like the game's winning ball at the
     * same position.
     */
    public final View createColumnView(WinningNumber winningNumber, ArrayList<Number> numbers, int maxBalls) {
        // The count is capped by both the list size and maxBalls. A negative maxBalls makes
        // subList throw IndexOutOfBoundsException.
        int count = Math.min(numbers.size(), maxBalls);
        // The sublist is copied into an ArrayList for the other overload, and count is passed as
        // perRow, so all chosen numbers land in one row.
        return this.createColumnView(winningNumber.getBalls(), new ArrayList<Number>(numbers.subList(0, count)), count);
    }

    /**
     * Rows of perRow numbered balls. A number from a second board takes the colours of the last
     * ball, any other the colours of the ball at its position (the last one past the end).
     */
    public final View createColumnView(ArrayList<Ball> balls, ArrayList<Number> numbers, int perRow) {
        // A perRow below 1 is raised to 1, which keeps the modulo below from dividing by zero.
        int columns = Math.max(perRow, 1);

        LinearLayout container = new LinearLayout(this.context);
        container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);

        // Always assigned before use, because i == 0 starts the first row; an empty numbers list
        // yields an empty container.
        LinearLayout ballRow = null;
        for (int i = 0; i < numbers.size(); i++) {
            if (i % columns == 0) {
                ballRow = new LinearLayout(this.context);
                ballRow.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                ballRow.setGravity(Gravity.START);
                ballRow.setOrientation(LinearLayout.HORIZONTAL);
                container.addView(ballRow);
            }

            Number number = numbers.get(i);
            Ball ball = null;
            if (balls != null && !balls.isEmpty()) {
                // With 5 balls, the number at i = 6 uses index min(6, 4) = 4, the same ball any
                // board-2 number gets.
                ball = balls.get(number.boardId > 1 ? balls.size() - 1 : Math.min(i, balls.size() - 1));
            }
            // Without a configured ball the gray ellipsis style is used, with the number as text.
            TextView ballView = (TextView) this.createBallView(ball, ball == null);
            // This replaces the "..." an ellipsis ball writes, so a number with no configured ball
            // still shows its id.
            ballView.setText(String.valueOf(number.id));
            ballRow.addView(ballView);
        }

        return container;
    }

    /**
     * A titled row of one extra result category (e.g. a second draw of the same game).
     */
    public final View createExtraForLotoColumnView(WinningNumber winningNumber, ArrayList<Number> numbers, int length, String title) {
        // Takes all numbers, unlike createColumnView(WinningNumber, ...), which trims them to
        // maxBalls.
        return this.createTitledColumn(winningNumber, title, this.createColumnView(winningNumber.getBalls(), numbers, length));
    }

    /**
     * A titled single ball holding the drawn multiplier.
     */
    public final View createMultiplicadorForLotoColumnView(WinningNumber winningNumber, Number number, int length, String title) {
        // A one-element list lets the multiplier go through the same drawing code. With a single
        // number, any length of 1 or more gives the same one-ball row.
        ArrayList<Number> numbers = new ArrayList<Number>();
        numbers.add(number);
        return this.createTitledColumn(winningNumber, title, this.createColumnView(winningNumber.getBalls(), numbers, length));
    }

    /**
     * MATCH_PARENT width with centre gravity centres the title and the column across the parent's
     * width.
     */
    private View createTitledColumn(WinningNumber winningNumber, String title, View column) {
        LinearLayout container = new LinearLayout(this.context);
        container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(this.context);
        titleView.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Regular.ttf"));
        titleView.setGravity(Gravity.CENTER);
        BallViewStyler.setTextSize(this.context, titleView, ViewSizeType.TITLE);
        titleView.setText(title);
        // The details colour is optional; one that does not parse keeps the default text colour.
        try {
            titleView.setTextColor(Color.parseColor(winningNumber.getDetailsTextColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        container.addView(titleView);
        container.addView(column);
        return container;
    }

    /**
     * Builds one circular ball with the number text. An ellipsis ignores the ball's colours and
     * uses gray with white "..." text instead.
     */
    private View createBallView(Ball ball, boolean isEllipsis) {
        
        TextView ballView = new TextView(this.context);
        ballView.setTypeface(TypefaceCache.get(this.context, "fonts/RobotoCondensed-Regular.ttf"));
        ballView.setGravity(Gravity.CENTER);
        
        // Apply styling
        BallViewStyler.setTextSize(this.context, ballView, ViewSizeType.BALL);
        BallViewStyler.setMargins(this.context, ballView, ViewSizeType.BALL);
        BallViewStyler.setSize(this.context, ballView, ViewSizeType.BALL);
                
        // Apply custom styling
        ballView.setTextColor(isEllipsis ? ContextCompat.getColor(this.context, R.color.white) : Color.parseColor(ball.getBallTextColor()));
		
		// The oval fills the whole view, so it is only a circle because setSize gives the view
		// equal width and height.
		ShapeDrawable circle = new ShapeDrawable(new OvalShape());
		Paint paint = circle.getPaint();
		// A non-ellipsis ball must be non-null with parseable text and ball colours. Unlike the
		// title colour, a bad string here is not caught and the exception reaches the caller.
		paint.setColor(isEllipsis ? ContextCompat.getColor(this.context, R.color.gray) :  Color.parseColor(ball.getBallColor()));
		ViewUtils.setBackgroundDrawable(ballView, circle);
        
        //If it is just an ellipsis, replace the text with ...
        if (isEllipsis) {
        	ballView.setText("...");
        }

        return ballView;
    }
}
