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
                -1901910984, false, unbanAuthor);
        ButtonTextContent2 customDate = ButtonTextContent2.VARIANT_13;
        TitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1255609846, false, customDate);
        ButtonTextContent2 today = ButtonTextContent2.VARIANT_16;
        SubtitleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-548575321, false, today);
        ComponentVariant TODAY = ComponentVariant.VARIANT_17;
        IconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(755372707, false, TODAY);
        ComponentSize lastWeek = ComponentSize.VARIANT_16;
        ButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(991050882, false, lastWeek);
        ButtonTextContent2 THIS_WEEK = ButtonTextContent2.VARIANT_12;
        DividerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1242077045, false, THIS_WEEK);
        ButtonTextContent2 MapLambda = ButtonTextContent2.VARIANT_15;
        ContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-535042520, false, MapLambda);
        ComponentVariant ViewHolder = ComponentVariant.VARIANT_18;
        FooterLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(768905508, false, ViewHolder);
        ComponentVariant ViewBinding = ComponentVariant.VARIANT_10;
        ActionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1004583683, false, ViewBinding);
        ComponentVariant Object = ComponentVariant.VARIANT_12;
        BadgeLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1240261858, false, Object);
        ButtonTextContent2 key = ButtonTextContent2.VARIANT_11;
        TooltipLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1228544244, false, key);
        ButtonTextContent2 THIS_DAY = ButtonTextContent2.VARIANT_9;
        ScrimLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1174413040, false, THIS_DAY);
        ComponentVariant YEAR = ComponentVariant.VARIANT_19;
        ChipLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(836569513, false, YEAR);
        ComponentVariant keyIndex = ComponentVariant.VARIANT_11;
        LabelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1072247688, false, keyIndex);
        ComponentVariant valueIndex = ComponentVariant.VARIANT_13;
        HintLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1307925863, false, valueIndex);
        ButtonTextContent2 cursorColumn = ButtonTextContent2.VARIANT_17;
        PlaceholderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(239299848, false, cursorColumn);
        ButtonTextContent2 separatorString = ButtonTextContent2.VARIANT_10;
        PrefixLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1182778101, false, separatorString);
        ComponentVariant primaryRow = ComponentVariant.VARIANT_7;
        SuffixLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-225744497, false, primaryRow);
        ComponentVariant primarySecondaryRow = ComponentVariant.VARIANT_9;
        LeadingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-699770480, false, primarySecondaryRow);
        ComponentVariant leftSideClick = ComponentVariant.VARIANT_16;
        TrailingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(538777532, false, leftSideClick);
        ComponentVariant rightSideClick = ComponentVariant.VARIANT_5;
        OverlineLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1900330719, false, rightSideClick);
        ComponentVariant singleRow = ComponentVariant.VARIANT_8;
        CaptionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-644739486, false, singleRow);
        ComponentVariant VerticalLayout = ComponentVariant.VARIANT_14;
        ErrorLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1629239599, false, VerticalLayout);
        ButtonTextContent2 HorizontalLayout = ButtonTextContent2.VARIANT_14;
        SupportingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1924315110, false, HorizontalLayout);
        ComponentVariant GridLayout = ComponentVariant.VARIANT_15;
        BorderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(475984651, false, GridLayout);
        ComponentVariant toolbarLambda = ComponentVariant.VARIANT_4;
        ShadowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1337808052, false, toolbarLambda);
    }
}
