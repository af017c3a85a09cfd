package com.dalberel;

/**
 * 可选的 13 种颜色; 设置中保存的是颜色的标签.
 */
public class ColorChoice
{
    public static final ColorChoice COLOR_01 = new ColorChoice("BLACK", 0x000000);
    public static final ColorChoice COLOR_02 = new ColorChoice("WHITE", 0xFFFFFF);
    public static final ColorChoice COLOR_03 = new ColorChoice("RED", 0xFF0000);
    public static final ColorChoice COLOR_04 = new ColorChoice("GREEN", 0x00FF00);
    public static final ColorChoice COLOR_05 = new ColorChoice("BLUE", 0x0000FF);
    public static final ColorChoice COLOR_06 = new ColorChoice("YELLOW", 0xFFFF00);
    public static final ColorChoice COLOR_07 = new ColorChoice("CYAN", 0x00FFFF);
    public static final ColorChoice COLOR_08 = new ColorChoice("MAGENTA", 0xFF00FF);
    public static final ColorChoice COLOR_09 = new ColorChoice("ORANGE", 0xFFC800);
    public static final ColorChoice COLOR_10 = new ColorChoice("PINK", 0xFFAFAF);
    public static final ColorChoice COLOR_11 = new ColorChoice("GRAY", 0x808080);
    public static final ColorChoice COLOR_12 = new ColorChoice("LIGHT_GRAY", 0xC0C0C0);
    public static final ColorChoice COLOR_13 = new ColorChoice("DARK_GRAY", 0x404040);

    private static final ColorChoice[] ALL = {COLOR_01, COLOR_02, COLOR_03, COLOR_04, COLOR_05,
        COLOR_06, COLOR_07, COLOR_08, COLOR_09, COLOR_10, COLOR_11, COLOR_12, COLOR_13};

    private String label;
    private int color;

    private ColorChoice(String label, int color)
    {
        this.label = label;
        this.color = color;
    }

    public String getLabel()
    {
        return label;
    }

    /**
     * @return 0xRRGGBB 形式的颜色值.
     */
    public int getColor()
    {
        return color;
    }

    /**
     * @param label 颜色标签.
     * @return 标签对应的颜色, 没有该标签时返回 null.
     */
    public static ColorChoice get(String label)
    {
        for (int i = 0; i < ALL.length; i++)
        {
            if (ALL[i].label.equals(label))
            {
                return ALL[i];
            }
        }
        return null;
    }
}
