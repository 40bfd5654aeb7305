/*
 * Drags a single letter tile across the grid. ACTION_DOWN records the raw finger point and the
 * tile's position and takes the tile out of HarfIslem's table; each ACTION_MOVE turns the finger
 * delta into a clamped step, moves the tile, recomputes its row and column, and rebases the stored
 * points so the next move is measured from here. The tile can move sideways only as far as the
 * nearest occupied cell in its row and can only move down, stopping above the first occupied row
 * under it. ACTION_UP or ACTION_CANCEL puts the tile back into the table.
 */
package com.teldevia.Listeners;

import android.view.MotionEvent;
import android.view.View;

import com.teldevia.views.Harf;

public class HarfTouchKaydirListener implements View.OnTouchListener {
	float harfFirstX = -1;
	float harfFirstY = -1;
	float rawFirstX = -1;
	float rawFirstY = -1;

	int maxCol;
	int maxRow;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Harf harf = (Harf) view;
		// The grid size is read on every event, so the listener can be shared by tiles of grids of
		// any size.
		maxCol = harf.getHarfIslem().getMaxCol();
		maxRow = harf.getHarfIslem().getMaxRow();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			rawFirstY = event.getRawY();
			rawFirstX = event.getRawX();
			harfFirstY = (int) view.getY();
			harfFirstX = (int) view.getX();
			harf.setDragging(true);
			// The letter leaves the grid while dragged so its own cell is not seen as occupied;
			// ACTION_UP or ACTION_CANCEL puts it back.
			harf.removeHarfToTablo();
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float yFark;
			float xFark;
			harf.setDragging(true);
			yFark = event.getRawY() - rawFirstY;
			xFark = event.getRawX() - rawFirstX;
			xFark = getAdimColXfark(harf, xFark);
			yFark = getAdimRowYfark(harf, yFark);
			// no sideways move while falling onto an occupied diagonal cell
			if (xFark > 0 && yFark > 0) {
				if (harf.getCol() < maxCol - 1 && harf.getRow() < maxRow - 1) {
					Harf caprazHarf = harf.getHarfIslem().getHarfFromTablo(
							harf.getRow() + 1, harf.getCol() + 1);
					if (caprazHarf != null)
						xFark = 0;
				}
			} else if (xFark < 0 && yFark > 0) {
				if (harf.getCol() > 0 && harf.getRow() < maxRow - 1) {
					Harf caprazHarf = harf.getHarfIslem().getHarfFromTablo(
							harf.getRow() + 1, harf.getCol() - 1);
					if (caprazHarf != null)
						xFark = 0;
				}
			}
			int checkRow = harf.getRowFromTop((int) (harfFirstY + yFark));
			// A tile never rises above its current row; its top is snapped back to that row's top
			// edge.
			if (checkRow<harf.getRow())
				yFark = harf.getRow() * harf.getHeight() - harfFirstY;
			
			int checkCol=harf.getColFromLeft((int) harfFirstX);
			// Measured from the position before this step: if the tile's left edge already lies in
			// another column, it is snapped back to the left edge of its stored column.
			if (checkCol != harf.getCol())
				xFark = harf.getCol() * harf.getWidth() - harfFirstX;

			harf.setX(harfFirstX + xFark);
			harf.setCol(harf.getColFromLeft((int) harf.getX()));
			harf.setY((int) (harfFirstY + yFark));
			harf.setRow(harf.getRowFromTop((int) harf.getY()));

			harfFirstX = harf.getX();
			harfFirstY = harf.getY();
			rawFirstX = event.getRawX();
			rawFirstY = event.getRawY();
		}

		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			harf.addHarfToTablo();
			harf.setDragging(false);

		}
		return false;

	}



	/**
	 * Example: width 100, tile at x = 200 in column 2, next occupied cell to the right in column
	 * 5: maxSag = 500 − 300 = 200, so a delta of 250 becomes 200. A negative limit is returned as
	 * is, pushing an overlapping tile back left.
	 */
	private float getAdimColXfark(Harf harf, float xFark) {
		if (xFark > 0) {
			
			int ilkDoluCol=maxCol;
			for (int c = harf.getCol()+1; c < maxCol; c++) {
				Harf doluHarf = harf.getHarfIslem().getHarfFromTablo(
						harf.getRow(), c);
				if (doluHarf != null) {
					ilkDoluCol = c; break;					}
			}

			final int maxSag = (int)(ilkDoluCol * harf.getWidth() - (harf.getX() + harf
					.getWidth()));
			if (maxSag < 0) {
				return maxSag;
			}
			if (xFark > maxSag) {
				return maxSag;
			}

		} else if (xFark < 0) {
			// With no occupied cell to the left, −1 makes the limit the grid's left edge. Example:
			// x = 200, width 100 gives maxSol = −200, so a delta of −250 becomes −200.
			int ilkDoluCol = -1;
			for (int c = harf.getCol()-1; c >= 0; c--) {
				Harf doluHarf = harf.getHarfIslem().getHarfFromTablo(
						harf.getRow(), c);
				if (doluHarf != null)	{
					ilkDoluCol = c; break;				
				}
			}
			final int maxSol = (int)(harf.getX() - (ilkDoluCol + 1)
					* harf.getWidth())*-1;
			if (maxSol > 0) {
				return maxSol;
			}
			if (xFark < maxSol) {
				return maxSol;
			}
		}

		return xFark;
	}

	private float getAdimRowYfark(Harf harf, float yFark) {

		if (yFark < 0) {
			return 0;
		} else {
			// The tile may straddle two columns, so both are checked with a 5-pixel inset, and it
			// stops on whichever column is blocked first. Example: height 100, y = 100, first
			// occupied row 4: maxAlt = 400 − 200 = 200.
			int col1 = (int) Math.floor((harf.getX() + 5) / harf.getWidth());
			int col2 = (int) Math.floor((harf.getX() + harf.getWidth() - 5)
					/ harf.getWidth());
			int ilkDoluRow = maxRow;
			for (int r = harf.getRow()+1; r < maxRow; r++) {
				Harf doluHarf1 = harf.getHarfIslem().getHarfFromTablo(r, col1);
				Harf doluHarf2 = harf.getHarfIslem().getHarfFromTablo(r, col2);
				if (doluHarf1 != null || doluHarf2 != null) {
					ilkDoluRow = r;
					break;					
				}
			}

			final int maxAlt = (int)(ilkDoluRow * harf.getHeight() - (harf.getY() + harf
					.getHeight()));
			if (yFark > maxAlt)
				return maxAlt;
			else
				return yFark;
		}

	}

}
