/*
 * Holds twenty-six shared p0.d_2 instances, each built once when the class is first loaded. Every
 * instance is made from one enum constant, the value false and its own integer. Sixteen fields
 * take a ComponentVariant constant, nine take a ButtonTextContent2 constant and one takes a
 * ComponentSize constant. No two fields share an integer, and no two share the same enum constant.
 */
package app.ui2;

/**
 * Declared abstract and without instance members, so it cannot be instantiated and only its static
 * fields carry data.
 */
public abstract class ComposableStyleKeys {
    /**
     * Each field is final and assigned only in the static block below, so every reader gets the
     * same instance for as long as the class stays loaded.
     */
    public static final p0.d_2 ActionLambda;

    public static final p0.d_2 BadgeLambda;

    public static final p0.d_2 BorderLambda;

    public static final p0.d_2 ButtonLambda;

    public static final p0.d_2 CaptionLambda;

    public static final p0.d_2 ChipLambda;

    public static final p0.d_2 ContentLambda;

    public static final p0.d_2 DividerLambda;

    public static final p0.d_2 ErrorLambda;

    public static final p0.d_2 FooterLambda;

    public static final p0.d_2 HeaderLambda;

    public static final p0.d_2 HintLambda;

    public static final p0.d_2 IconLambda;

    public static final p0.d_2 LabelLambda;

    public static final p0.d_2 LeadingLambda;

    public static final p0.d_2 OverlineLambda;

    public static final p0.d_2 PlaceholderLambda;

    public static final p0.d_2 PrefixLambda;

    public static final p0.d_2 ScrimLambda;

    public static final p0.d_2 ShadowLambda;

    public static final p0.d_2 SubtitleLambda;

    public static final p0.d_2 SuffixLambda;

    public static final p0.d_2 SupportingLambda;

    public static final p0.d_2 TitleLambda;

    public static final p0.d_2 TooltipLambda;

    public static final p0.d_2 TrailingLambda;

    static {
        ComponentVariant unbanAuthor = ComponentVariant.VARIANT_6;
        // Across this block, every second argument is false and every third argument differs from
        // all the others. A new field should follow the same pattern.
        HeaderLambda = new p0.d_2(
                unbanAuthor, false, -1901910984);
        ButtonTextContent2 customDate = ButtonTextContent2.VARIANT_13;
        TitleLambda = new p0.d_2(customDate, false, -1255609846);
        ButtonTextContent2 today = ButtonTextContent2.VARIANT_16;
        SubtitleLambda = new p0.d_2(today, false, -548575321);
        ComponentVariant TODAY = ComponentVariant.VARIANT_17;
        IconLambda = new p0.d_2(TODAY, false, 755372707);
        // ButtonLambda is the only field built from a ComponentSize constant. All the others use
        // ComponentVariant or ButtonTextContent2.
        ComponentSize lastWeek = ComponentSize.VARIANT_16;
        ButtonLambda = new p0.d_2(lastWeek, false, 991050882);
        ButtonTextContent2 THIS_WEEK = ButtonTextContent2.VARIANT_12;
        DividerLambda = new p0.d_2(THIS_WEEK, false, -1242077045);
        ButtonTextContent2 MapLambda = ButtonTextContent2.VARIANT_15;
        ContentLambda = new p0.d_2(MapLambda, false, -535042520);
        ComponentVariant ViewHolder = ComponentVariant.VARIANT_18;
        FooterLambda = new p0.d_2(ViewHolder, false, 768905508);
        ComponentVariant ViewBinding = ComponentVariant.VARIANT_10;
        ActionLambda = new p0.d_2(ViewBinding, false, 1004583683);
        ComponentVariant Object = ComponentVariant.VARIANT_12;
        BadgeLambda = new p0.d_2(Object, false, 1240261858);
        ButtonTextContent2 key = ButtonTextContent2.VARIANT_11;
        TooltipLambda = new p0.d_2(key, false, -1228544244);
        ButtonTextContent2 THIS_DAY = ButtonTextContent2.VARIANT_9;
        ScrimLambda = new p0.d_2(THIS_DAY, false, -1174413040);
        ComponentVariant YEAR = ComponentVariant.VARIANT_19;
        ChipLambda = new p0.d_2(YEAR, false, 836569513);
        ComponentVariant keyIndex = ComponentVariant.VARIANT_11;
        LabelLambda = new p0.d_2(keyIndex, false, 1072247688);
        ComponentVariant valueIndex = ComponentVariant.VARIANT_13;
        HintLambda = new p0.d_2(valueIndex, false, 1307925863);
        ButtonTextContent2 cursorColumn = ButtonTextContent2.VARIANT_17;
        PlaceholderLambda = new p0.d_2(cursorColumn, false, 239299848);
        ButtonTextContent2 separatorString = ButtonTextContent2.VARIANT_10;
        PrefixLambda = new p0.d_2(separatorString, false, -1182778101);
        ComponentVariant primaryRow = ComponentVariant.VARIANT_7;
        SuffixLambda = new p0.d_2(primaryRow, false, -225744497);
        ComponentVariant primarySecondaryRow = ComponentVariant.VARIANT_9;
        LeadingLambda = new p0.d_2(primarySecondaryRow, false, -699770480);
        ComponentVariant leftSideClick = ComponentVariant.VARIANT_16;
        TrailingLambda = new p0.d_2(leftSideClick, false, 538777532);
        ComponentVariant rightSideClick = ComponentVariant.VARIANT_5;
        OverlineLambda = new p0.d_2(rightSideClick, false, -1900330719);
        ComponentVariant singleRow = ComponentVariant.VARIANT_8;
        CaptionLambda = new p0.d_2(singleRow, false, -644739486);
        ComponentVariant VerticalLayout = ComponentVariant.VARIANT_14;
        ErrorLambda = new p0.d_2(VerticalLayout, false, 1629239599);
        ButtonTextContent2 HorizontalLayout = ButtonTextContent2.VARIANT_14;
        SupportingLambda = new p0.d_2(HorizontalLayout, false, -1924315110);
        ComponentVariant GridLayout = ComponentVariant.VARIANT_15;
        BorderLambda = new p0.d_2(GridLayout, false, 475984651);
        ComponentVariant toolbarLambda = ComponentVariant.VARIANT_4;
        // ShadowLambda is assigned last. Code that reads any of these fields before the block
        // finishes, for example from another static initializer during a class-loading cycle, sees
        // null.
        ShadowLambda = new p0.d_2(toolbarLambda, false, -1337808052);
    }
}
