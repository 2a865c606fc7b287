/*
 * Holds one additional number category: a name, a Ball for its look, and start position, length
 * and multiple kept as text and parsed to int only when read.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

public class AdditionalCategory {
	private String numberCategoryName;
	private String startPosition;
	private String length;
	private String multiple;
	private Ball ball;
	public String getNumberCategoryName()
	{
		return numberCategoryName;
	}
	public void setNumberCategoryName(String numberCategoryName)
	{
		this.numberCategoryName = numberCategoryName;
	}
	/**
	 * A null or non-numeric value prints a stack trace and yields 0, so 0 also means missing; "7"
	 * gives 7 and " 7" gives 0, as parseInt does not trim. Length and multiple follow the same
	 * rule.
	 */
	public int getStartPosition()
	{
		try
		{
			return Integer.parseInt(startPosition);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	public void setStartPosition(String startPosition)
	{
		this.startPosition = startPosition;
	}
	public int getLength()
	{
		try
		{
			return Integer.parseInt(length);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	public void setLength(String length)
	{
		this.length = length;
	}
	public int getMultiple()
	{
		try
		{
			return Integer.parseInt(multiple);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 0;
		}
	}
	public void setMultiple(String multiple)
	{
		this.multiple = multiple;
	}
	public Ball getBall()
	{
		return ball;
	}
	public void setBall(Ball ball)
	{
		this.ball = ball;
	}
}
