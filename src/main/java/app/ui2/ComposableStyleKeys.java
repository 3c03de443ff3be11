package app.ui2;

/**
 * Prebuilt composable lambdas, one per style slot, created once in the static initializer.
 */
public abstract class ComposableStyleKeys {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ActionLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl BadgeLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl BorderLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ButtonLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl CaptionLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ChipLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ContentLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl DividerLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ErrorLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FooterLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl HeaderLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl HintLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl IconLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LabelLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LeadingLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl OverlineLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl PlaceholderLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl PrefixLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ScrimLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ShadowLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SubtitleLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SuffixLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl SupportingLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TitleLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TooltipLambda;

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl TrailingLambda;

    static {
        // Local names in this block do not describe the values they hold; only the field assigned
        // matters.
        ComponentVariant unbanAuthor = ComponentVariant.VARIANT_6;
        HeaderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(
                unbanAuthor, false, -1901910984);
        ButtonTextContent2 customDate = ButtonTextContent2.VARIANT_13;
        TitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(customDate, false, -1255609846);
        ButtonTextContent2 today = ButtonTextContent2.VARIANT_16;
        SubtitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(today, false, -548575321);
        ComponentVariant TODAY = ComponentVariant.VARIANT_17;
        IconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(TODAY, false, 755372707);
        ComponentSize lastWeek = ComponentSize.VARIANT_16;
        ButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(lastWeek, false, 991050882);
        ButtonTextContent2 THIS_WEEK = ButtonTextContent2.VARIANT_12;
        DividerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(THIS_WEEK, false, -1242077045);
        ButtonTextContent2 MapLambda = ButtonTextContent2.VARIANT_15;
        ContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(MapLambda, false, -535042520);
        ComponentVariant ViewHolder = ComponentVariant.VARIANT_18;
        FooterLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(ViewHolder, false, 768905508);
        ComponentVariant ViewBinding = ComponentVariant.VARIANT_10;
        ActionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(ViewBinding, false, 1004583683);
        ComponentVariant Object = ComponentVariant.VARIANT_12;
        BadgeLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(Object, false, 1240261858);
        ButtonTextContent2 key = ButtonTextContent2.VARIANT_11;
        TooltipLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(key, false, -1228544244);
        ButtonTextContent2 THIS_DAY = ButtonTextContent2.VARIANT_9;
        ScrimLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(THIS_DAY, false, -1174413040);
        ComponentVariant YEAR = ComponentVariant.VARIANT_19;
        ChipLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(YEAR, false, 836569513);
        ComponentVariant keyIndex = ComponentVariant.VARIANT_11;
        LabelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(keyIndex, false, 1072247688);
        ComponentVariant valueIndex = ComponentVariant.VARIANT_13;
        HintLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(valueIndex, false, 1307925863);
        ButtonTextContent2 cursorColumn = ButtonTextContent2.VARIANT_17;
        PlaceholderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(cursorColumn, false, 239299848);
        ButtonTextContent2 separatorString = ButtonTextContent2.VARIANT_10;
        PrefixLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(separatorString, false, -1182778101);
        ComponentVariant primaryRow = ComponentVariant.VARIANT_7;
        SuffixLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(primaryRow, false, -225744497);
        ComponentVariant primarySecondaryRow = ComponentVariant.VARIANT_9;
        LeadingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(primarySecondaryRow, false, -699770480);
        ComponentVariant leftSideClick = ComponentVariant.VARIANT_16;
        TrailingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(leftSideClick, false, 538777532);
        ComponentVariant rightSideClick = ComponentVariant.VARIANT_5;
        OverlineLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(rightSideClick, false, -1900330719);
        ComponentVariant singleRow = ComponentVariant.VARIANT_8;
        CaptionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(singleRow, false, -644739486);
        ComponentVariant VerticalLayout = ComponentVariant.VARIANT_14;
        ErrorLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(VerticalLayout, false, 1629239599);
        ButtonTextContent2 HorizontalLayout = ButtonTextContent2.VARIANT_14;
        SupportingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(HorizontalLayout, false, -1924315110);
        ComponentVariant GridLayout = ComponentVariant.VARIANT_15;
        BorderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(GridLayout, false, 475984651);
        ComponentVariant toolbarLambda = ComponentVariant.VARIANT_4;
        ShadowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(toolbarLambda, false, -1337808052);
    }
}
