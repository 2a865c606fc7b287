package com.dalvodex.mdjs.core.model.configuration.guiFormat;

/**
 * Option entry with a String-backed id and cost. enabled and selected are Boolean objects and may
 * be null, so unboxing them needs a null check.
 */
public class Option
{
    private String  cost;
    private Boolean enabled;
    private String  optionId;
    private String  optionTitle;
    private Boolean selected;

    /**
     * The id of the option. Possible values: <br>
     * <ul>
     * <li>0: Options Available for
     * <li>1: Quick Pick
     * <li>2: Merge
     * <li>3: NewerNumbers
     * <li>4: Heads/Tails
     * <li>5: Forecast
     * <li>6: Super Bets
     * <li>7: System Bet
     * </ul>
     */
    public int getOptionId()
    {
        // 0 doubles as the parse-failure result, and 0 is also a listed id, so a broken id reads
        // as id 0.
        int ret = 0;

        try
        {

            ret = Integer.parseInt(optionId);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setOptionId(String optionId)
    {
        this.optionId = optionId;
    }

    public String getOptionTitle()
    {
        return optionTitle;
    }

    public void setOptionTitle(String optionTitle)
    {
        this.optionTitle = optionTitle;
    }

    public Boolean getEnabled()
    {
        return enabled;
    }

    public void setEnabled(Boolean enabled)
    {
        this.enabled = enabled;
    }

    public Boolean getSelected()
    {
        return selected;
    }

    public void setSelected(Boolean selected)
    {
        this.selected = selected;
    }

    /** Cost should be integer type **/
    public int getCost()
    {
        // Non-integer text such as "1.5" fails to parse and makes the cost 0 instead of rounding.
        int ret = 0;
        try
        {
            ret = Integer.parseInt(cost);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    public void setCost(String cost)
    {
        this.cost = cost;
    }

}
