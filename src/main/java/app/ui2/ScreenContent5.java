/*
 * Captures the full argument list of WorkLauncher.mainScreen so that call can be repeated with
 * just a composer. The constructor copies each argument into a final field, and invoke forwards
 * the fields in declaration order, followed by the composer and a fixed flags value. Most fields
 * come in pairs: a value, and an r5.c_2 field named for its change.
 */
package app.ui2;

import java.util.List;
import java.util.Map;

import app.effect2.Accent;
import app.effect2.ColorizerStyle;
import app.effect2.IconSet;
import app.effect2.InstallOptions;
import app.effect2.Sorting;
import app.iconpack2.ArchiveEntry;
import app.iconpack2.IconPack;
import app.iconpack2.IconPackType;
import app.iconpack2.InstalledApplication;
import app.work.WorkLauncher;

public final class ScreenContent5 implements r5.e_2 {
    public final IconPackType iconPackType;
    public final D.k0_2 contentPadding;
    public final List items;
    public final IconSet iconSet;
    public final ArchiveEntry archiveEntry;
    public final F.E_2 listState;
    public final G.C_2 gridState;
    public final IconPack iconPack;
    public final r5.c_2 onIconPackClick;
    public final InstallOptions installOptions;
    public final ScreenSettings settings;
    public final r5.c_2 onSettingsChange;
    public final Map labels;
    /**
     * title, query and filter are plain Strings forwarded unchanged; nothing here checks them for
     * null.
     */
    public final String title;
    public final InstalledApplication application;
    /**
     * An r5.f_2 handed to mainScreen without being called here.
     */
    public final r5.f_2 itemContent;
    public final r5.c_2 onApplicationClick;
    public final String query;
    public final r5.c_2 onQueryChange;
    public final Sorting sorting;
    public final r5.c_2 onSortingChange;
    public final String filter;
    public final r5.c_2 onFilterChange;
    public final boolean searchActive;
    /**
     * A boxed Integer, so null is a possible value and is forwarded as is.
     */
    public final Integer selectedCount;
    public final String message;
    public final boolean loading;
    public final boolean expanded;
    /**
     * The fields from accent to trailingContent match the ListSection fields of the same names, in
     * the same relative order.
     */
    public final Accent accent;
    public final r5.c_2 onAccentChange;
    public final boolean firstOption;
    public final r5.c_2 onFirstOptionChange;
    public final boolean secondOption;
    public final r5.c_2 onSecondOptionChange;
    public final List entries;
    public final int selectedIndex;
    public final r5.c_2 onSelectedIndexChange;
    public final ColorizerStyle startStyle;
    public final ColorizerStyle endStyle;
    public final r5.c_2 onStartStyleChange;
    public final r5.c_2 onEndStyleChange;
    public final r5.e_2 leadingContent;
    public final r5.e_2 trailingContent;

    /**
     * Parameters arrive in field order. Several neighbours share a type, such as the many r5.c_2
     * and String arguments, so a swapped pair still compiles.
     */
    public ScreenContent5(IconPackType iconPackType, D.k0_2 contentPadding, List list, IconSet iconSet, ArchiveEntry archiveEntry, F.E_2 listState, G.C_2 gridState, IconPack iconPack, r5.c_2 function1, InstallOptions installOptions, ScreenSettings settings, r5.c_2 function12, Map map, String str, InstalledApplication installedApplication, r5.f_2 function3, r5.c_2 function13, String str2, r5.c_2 function14, Sorting sorting, r5.c_2 function15, String str3, r5.c_2 function16, boolean z, Integer num, String str4, boolean z2, boolean z3, Accent accent, r5.c_2 function17, boolean z4, r5.c_2 function18, boolean z5, r5.c_2 function19, List list2, int i, r5.c_2 function110, ColorizerStyle colorizerStyle, ColorizerStyle colorizerStyle2, r5.c_2 function111, r5.c_2 function112, r5.e_2 function2, r5.e_2 function22, int i2) {
        this.iconPackType = iconPackType;
        this.contentPadding = contentPadding;
        this.items = list;
        this.iconSet = iconSet;
        this.archiveEntry = archiveEntry;
        this.listState = listState;
        this.gridState = gridState;
        this.iconPack = iconPack;
        this.onIconPackClick = function1;
        this.installOptions = installOptions;
        this.settings = settings;
        this.onSettingsChange = function12;
        this.labels = map;
        this.title = str;
        this.application = installedApplication;
        this.itemContent = function3;
        this.onApplicationClick = function13;
        this.query = str2;
        this.onQueryChange = function14;
        this.sorting = sorting;
        this.onSortingChange = function15;
        this.filter = str3;
        this.onFilterChange = function16;
        this.searchActive = z;
        this.selectedCount = num;
        this.message = str4;
        this.loading = z2;
        this.expanded = z3;
        this.accent = accent;
        this.onAccentChange = function17;
        this.firstOption = z4;
        this.onFirstOptionChange = function18;
        this.secondOption = z5;
        this.onSecondOptionChange = function19;
        this.entries = list2;
        this.selectedIndex = i;
        this.onSelectedIndexChange = function110;
        this.startStyle = colorizerStyle;
        this.endStyle = colorizerStyle2;
        this.onStartStyleChange = function111;
        this.onEndStyleChange = function112;
        this.leadingContent = function2;
        this.trailingContent = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        ((Integer) obj2).getClass();
        // The flags passed to h0.b_2.J are the literal 100663297 on every call and come from no
        // field.
        int i = h0.b_2.J(100663297);
        // This call must list the fields in the order mainScreen declares its parameters, with the
        // composer and the J result last.
        WorkLauncher.mainScreen(this.iconPackType, this.contentPadding, this.items, this.iconSet, this.archiveEntry, this.listState, this.gridState, this.iconPack, this.onIconPackClick, this.installOptions, this.settings, this.onSettingsChange, this.labels, this.title, this.application, this.itemContent, this.onApplicationClick, this.query, this.onQueryChange, this.sorting, this.onSortingChange, this.filter, this.onFilterChange, this.searchActive, this.selectedCount, this.message, this.loading, this.expanded, this.accent, this.onAccentChange, this.firstOption, this.onFirstOptionChange, this.secondOption, this.onSecondOptionChange, this.entries, this.selectedIndex, this.onSelectedIndexChange, this.startStyle, this.endStyle, this.onStartStyleChange, this.onEndStyleChange, this.leadingContent, this.trailingContent, composer, i);
        return e5.s_2.a;
    }
}
