package app.iconpack2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.room.RoomSQLiteQuery;

import app.dialog.PickerComposables;

import colors.ColorBlend;

import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;

import support.CursorColumns;
import support.MathUtils;

import widget.DrawableLoader;
import widget.ThemeColors;
import widget.TintFilters;

/**
 * Holds untyped fields whose meaning depends on the constructor: resource-id tables used for tint
 * lookup, or a database with its statements.
 */
public final class ProfileDao {

    public final Object idList;
    public final Object nameList;
    public final Object packLabelList;
    public final Object prefsList;
    public final Object descriptionList;
    public final Object flagList;

    /**
     * The tint constructor fills the lookup tables read by resolveTint through containsId.
     */
    public ProfileDao() {
        this.idList = new int[]{
                2131165300,
                2131165298,
                2131165224
        };
        this.nameList = new int[]{
                2131165248,
                2131165283,
                2131165255,
                2131165250,
                2131165251,
                2131165254,
                2131165253
        };
        this.descriptionList = new int[]{
                2131165297,
                2131165299,
                2131165241,
                2131165293,
                2131165294,
                2131165295,
                2131165296
        };
        this.packLabelList = new int[]{
                2131165273,
                2131165239,
                2131165272
        };
        this.prefsList = new int[]{
                2131165291,
                2131165301
        };
        this.flagList = new int[]{
                2131165227,
                2131165233,
                2131165228,
                2131165234
        };
    }

    /**
     * Returns null when no row has the id; only the first row is read.
     */
    public Profile getProfile(long id) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.a(1, "SELECT * FROM Profile WHERE id = ?");
        statement.bindLong(1, id);
        // The database constructor stores the database in this field; an instance from the
        // no-argument constructor fails this cast.
        ZalmerenPackDatabase_Impl database = (ZalmerenPackDatabase_Impl) this.idList;
        database.assertNotSuspendingTransaction();
        Cursor cursor = MathUtils.query(database, statement, false);
        try {
            int columnIndex = CursorColumns.indexOrThrow(cursor, "id");
            int columnIndex2 = CursorColumns.indexOrThrow(cursor, "name");
            int columnIndex3 = CursorColumns.indexOrThrow(cursor, "description");
            int columnIndex4 = CursorColumns.indexOrThrow(cursor, "packLabel");
            int columnIndex5 = CursorColumns.indexOrThrow(cursor, "prefsSnapshot");
            // Boolean columns are stored as integers, so non-zero means true.
            int columnIndex6 = CursorColumns.indexOrThrow(cursor, "hasUnbuiltChanges");
            int columnIndex7 = CursorColumns.indexOrThrow(cursor, "hideMissingPackWarning");
            Profile profile = null;
            if (cursor.moveToFirst()) {
                long idValue = cursor.getLong(columnIndex);
                String nameValue = cursor.getString(columnIndex2);
                String descValue = cursor.getString(columnIndex3);
                String packValue = cursor.getString(columnIndex4);
                String prefsValue = cursor.getString(columnIndex5);
                boolean unbuiltFlag = cursor.getInt(columnIndex6) != 0;
                boolean missingFlag = cursor.getInt(columnIndex7) != 0;
                profile = new Profile(idValue, nameValue, descValue, packValue, prefsValue, unbuiltFlag, missingFlag);
            }
            return profile;
        } finally {
            // The cursor is closed and the statement released on every path, including a missing
            // column.
            cursor.close();
            statement.release();
        }
    }

    /**
     * The insert runs inside a transaction that rolls back if the insert throws.
     */
    public long insertProfile(Profile profile) {
        ZalmerenPackDatabase_Impl database = (ZalmerenPackDatabase_Impl) this.idList;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long m = ((TagDao) this.nameList).insertAndReturnId(profile);
            database.setTransactionSuccessful();
            return m;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Each adapter shares the database; the numbers pick which statement each runs.
     */
    public ProfileDao(ZalmerenPackDatabase_Impl database) {
        this.idList = database;
        this.nameList = new TagDao(database, 4);
        this.descriptionList = new TagDao(database, 5);
        this.packLabelList = new BannerState(database, 0);
        this.prefsList = new WriteStatement(database, 9);
        this.flagList = new WriteStatement(database, 10);
    }

    /**
     * Maps a drawable id to its tint list; ids with no match return null, meaning no tint.
     */
    public ColorStateList resolveTint(final Context context, final int tintRes) {
        // Single-id checks run before the table lookups, so an id matched here never reaches the
        // tables.
        if (tintRes == 2131165244) {
            return PickerComposables.loadColorStateList(context, 2131034133);
        }
        if (tintRes == 2131165290) {
            return PickerComposables.loadColorStateList(context, 2131034136);
        }
        if (tintRes == 2131165289) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList baseColors = ThemeColors.getColorStateList(context, 2130903322);
            // Without a stateful theme list, the disabled color is derived from the theme
            // attribute instead of read from a list.
            if (baseColors == null || !baseColors.isStateful()) {
                int[] disabledState = ThemeColors.DISABLED_STATE_SET;
                states[0] = disabledState;
                colors[0] = ThemeColors.getDisabledColor(context, 2130903322);
                int[] checkedState = ThemeColors.CHECKED_STATE_SET;
                states[1] = checkedState;
                colors[1] = ThemeColors.getColor(context, 2130903271);
                int[] emptyState = ThemeColors.EMPTY_STATE_SET;
                states[2] = emptyState;
                colors[2] = ThemeColors.getColor(context, 2130903322);
            } else {
                int[] disabledState = ThemeColors.DISABLED_STATE_SET;
                states[0] = disabledState;
                colors[0] = baseColors.getColorForState(disabledState, 0);
                int[] checkedState = ThemeColors.CHECKED_STATE_SET;
                states[1] = checkedState;
                colors[1] = ThemeColors.getColor(context, 2130903271);
                int[] emptyState = ThemeColors.EMPTY_STATE_SET;
                states[2] = emptyState;
                colors[2] = baseColors.getDefaultColor();
            }
            // State sets are matched in order, so disabled wins over checked, and the empty set
            // must stay last as the fallback.
            return new ColorStateList(states, colors);
        }
        if (tintRes == 2131165232) {
            return createCheckableTint(context, ThemeColors.getColor(context, 2130903269));
        }
        if (tintRes == 2131165226) {
            // A checked color of 0 leaves the pressed and focused states with just the composite
            // of the base color over 0.
            return createCheckableTint(context, 0);
        }
        if (tintRes == 2131165231) {
            return createCheckableTint(context, ThemeColors.getColor(context, 2130903267));
        }
        if (tintRes == 2131165285 || tintRes == 2131165286) {
            return PickerComposables.loadColorStateList(context, 2131034135);
        }
        // These casts need the no-argument constructor; on a database-built instance the fields
        // are not int arrays and the cast fails.
        if (containsId((int[]) nameList, tintRes)) {
            return ThemeColors.getColorStateList(context, 2130903273);
        }
        if (containsId((int[]) prefsList, tintRes)) {
            return PickerComposables.loadColorStateList(context, 2131034132);
        }
        if (containsId((int[]) flagList, tintRes)) {
            return PickerComposables.loadColorStateList(context, 2131034131);
        }
        return tintRes == 2131165282 ? PickerComposables.loadColorStateList(context, 2131034134) : null;
    }

    /**
     * Linear scan; the tables are small.
     */
    public static boolean containsId(int[] array, int value) {
        for (int id : array) {
            if (id == value) return true;
        }
        return false;
    }

    /**
     * Four states in priority order: disabled, pressed, focused, then default.
     */
    public static ColorStateList createCheckableTint(Context context, int checkedColor) {
        int[] colors = new int[4];
        int disabledColor = ThemeColors.getColor(context, 2130903272);
        colors[0] = ThemeColors.getDisabledColor(context, 2130903269);
        // Pressed and focused get the same composited color.
        colors[1] = ColorBlend.composite(disabledColor, checkedColor);
        colors[2] = ColorBlend.composite(disabledColor, checkedColor);
        colors[3] = checkedColor;
        int[][] states = new int[][]{ThemeColors.DISABLED_STATE_SET, ThemeColors.PRESSED_STATE_SET, ThemeColors.FOCUSED_STATE_SET, ThemeColors.EMPTY_STATE_SET};
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a three-layer progress drawable from the track and progress images, each scaled to a
     * square of the given dimension.
     */
    public static LayerDrawable createLayerDrawable(final DrawableLoader helper, final Context ctx, final int progressSize) {
        int size = ctx.getResources().getDimensionPixelSize(progressSize);
        Drawable track = helper.getDrawable(ctx, 2131165287);
        Drawable progress = helper.getDrawable(ctx, 2131165288);
        BitmapDrawable trackBitmap;
        BitmapDrawable progressBitmap;
        // A bitmap that is already the right size is reused directly instead of being redrawn.
        if (track instanceof BitmapDrawable && track.getIntrinsicWidth() == size && track.getIntrinsicHeight() == size) {
            BitmapDrawable t = (BitmapDrawable) track;
            trackBitmap = new BitmapDrawable(t.getBitmap());
            progressBitmap = t;
        } else {
            Bitmap tb = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tb);
            // Other drawables are rendered once into a square ARGB bitmap of that size.
            track.setBounds(0, 0, size, size);
            track.draw(canvas);
            trackBitmap = new BitmapDrawable(tb);
            progressBitmap = new BitmapDrawable(tb);
        }
        // Only the top layer repeats horizontally; the other layers are not tiled.
        trackBitmap.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable progressFinal;
        if (progress instanceof BitmapDrawable && progress.getIntrinsicWidth() == size && progress.getIntrinsicHeight() == size) {
            progressFinal = (BitmapDrawable) progress;
        } else {
            Bitmap pb = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(pb);
            progress.setBounds(0, 0, size, size);
            progress.draw(canvas);
            progressFinal = new BitmapDrawable(pb);
        }
        // Layer order must match the ids below: background, secondary progress, progress.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{progressBitmap, progressFinal, trackBitmap});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void applyTint(Drawable target, int color, PorterDuff.Mode mode) {
        // A null mode falls back to the default tint mode.
        if (mode == null) mode = TintFilters.DEFAULT_MODE;
        // mutate keeps the filter off other drawables that share this drawable's state.
        target.mutate().setColorFilter(TintFilters.createFilter(color, mode));
    }
}
