/*
 * Defines a fixed set of thirteen colour instances, each pairing a text label with a 0xRRGGBB
 * value; settings keep only the label, and get turns a stored label back into its instance by
 * searching ALL.
 */
package com.dalberel;

/**
 * 可选的 13 种颜色; 设置中保存的是颜色的标签.
 */
public class ColorChoice
{
    public static final ColorChoice BLACK = new ColorChoice("BLACK", 0x000000);
    public static final ColorChoice WHITE = new ColorChoice("WHITE", 0xFFFFFF);
    public static final ColorChoice RED = new ColorChoice("RED", 0xFF0000);
    public static final ColorChoice GREEN = new ColorChoice("GREEN", 0x00FF00);
    public static final ColorChoice BLUE = new ColorChoice("BLUE", 0x0000FF);
    public static final ColorChoice YELLOW = new ColorChoice("YELLOW", 0xFFFF00);
    public static final ColorChoice CYAN = new ColorChoice("CYAN", 0x00FFFF);
    public static final ColorChoice MAGENTA = new ColorChoice("MAGENTA", 0xFF00FF);
    public static final ColorChoice ORANGE = new ColorChoice("ORANGE", 0xFFC800);
    public static final ColorChoice PINK = new ColorChoice("PINK", 0xFFAFAF);
    public static final ColorChoice GRAY = new ColorChoice("GRAY", 0x808080);
    public static final ColorChoice LIGHT_GRAY = new ColorChoice("LIGHT_GRAY", 0xC0C0C0);
    public static final ColorChoice DARK_GRAY = new ColorChoice("DARK_GRAY", 0x404040);

    /**
     * Only instances listed here can be found by get, and this is the order get tries them in.
     */
    private static final ColorChoice[] ALL = {BLACK, WHITE, RED, GREEN, BLUE,
        YELLOW, CYAN, MAGENTA, ORANGE, PINK, GRAY, LIGHT_GRAY, DARK_GRAY};

    private String label;
    private int color;

    /**
     * The constructor is private, so the constants above are the only instances and they can be
     * compared with ==.
     */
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
        // Linear, case-sensitive search: get("RED") returns RED, whose getColor is 0xFF0000, while
        // "red", an unknown label or null gives null, since equals(null) is false.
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
