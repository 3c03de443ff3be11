/*
 * Renders the cell for the AppInfo at a given index, in one of three variants chosen by kind. Each
 * variant reads the expanded flag and one settings toggle to decide whether to pass the current
 * IconSet from the holder or null. It then remembers a click callback that stores the item into
 * the shared selected state, and hands everything to ImageEditorUi.ShowImageCard. The list,
 * settings, view model and states are shared by every cell this instance draws.
 */
package app.ui2;

import app.effect2.IconSet;
import app.gradient.ImageEditorUi;
import app.launcher.AppInfo;
import app.main.GlobalOptionsViewModel;
import h0.Composer;
import h0.MutableState;
import r5.Function0;

import java.util.ArrayList;

public final class ItemListContent implements r5.g_2 {
	public final int kind;
	public final ArrayList items;
	public final SettingsState colors;
	public final GlobalOptionsViewModel navigator;
	public final MutableState expandedState;
	public final h0.Y0_2 drawerState;
	public final MutableState visibleState;

	public ItemListContent(ArrayList list, SettingsState settingsState, GlobalOptionsViewModel globalOptionsViewModel, MutableState mutableState, h0.Y0_2 pickerStateHolder, MutableState mutableState2, int i) {
		this.kind = i;
		this.items = list;
		this.colors = settingsState;
		this.navigator = globalOptionsViewModel;
		this.expandedState = mutableState;
		this.drawerState = pickerStateHolder;
		this.visibleState = mutableState2;
	}

	/**
	 * Arguments arrive as the item scope, the index, the composer and an integer mask. kind picks
	 * the settings getter that gates the icon set, the StateSetter2 kind that is built, and the
	 * flags passed to ShowImageCard.
	 */
	@Override
	public Object f(Object obj, Object obj2, Object obj3, Object obj4) {
		switch (this.kind) {
			case 0: {
				final G.n_2 itemScope = (G.n_2) obj;
				final int index = ((Number) obj2).intValue();
				final Composer composer = (Composer) obj3;
				final int intValue = ((Number) obj4).intValue();
				int n5;
				// When the caller left the mask-6 bits at 0, they are filled from
				// composer.f(itemScope): 4 if it returns true, 2 otherwise. Bits the caller
				// already set are kept as they are.
				if ((intValue & 6) == 0) {
					n5 = (composer.f(itemScope) ? 4 : 2) | intValue;
				} else {
					n5 = intValue;
				}
				// In the same way, the 0x30 bits are filled from composer.d(index): 32 for true,
				// 16 for false.
				if ((intValue & 0x30) == 0) {
					n5 |= composer.d(index) ? 32 : 16;
				}
				// Content is emitted only when composer.S returns true; otherwise composer.V()
				// runs. Example: a mask of 0 with f and d both false gives 2|16 = 18, and 18 &
				// 0x93 = 18, which is not 146, so S receives true.
				if (composer.S(n5 & 1, (n5 & 0x93) != 146)) {
					// The index is used directly on the list, so it must be below the list's size
					// or get throws IndexOutOfBoundsException.
					final AppInfo appInfo = (AppInfo) this.items.get(index);
					composer.b0(-1193875271);
					IconSet iconSet;
					// The icon set is passed only when the expanded flag is false and getItalic()
					// is true; in every other case ShowImageCard gets null.
					if (!((Boolean) this.expandedState.getValue()).booleanValue() && this.colors.getItalic()) {
						iconSet = (IconSet) this.drawerState.getValue();
					} else {
						iconSet = null;
					}
					final t0.r_2 modifierFor = A0.M_2.s(itemScope);
					composer.b0(-1633490746);
					final boolean h = composer.h(appInfo);
					Object p4 = composer.P();
					// The callback is rebuilt and stored with m0 when composer.h(appInfo) returns
					// true or the slot equals h0.m_2.a. Otherwise the StateSetter2 already in the
					// slot is reused.
					if (h || p4 == h0.m_2.a) {
						// Kind 3 falls to StateSetter2's default branch, which like every other
						// branch sets the state to this item.
						p4 = new StateSetter2(appInfo, this.visibleState, 3);
						composer.m0(p4);
					}
					final Function0 onClick = (Function0) p4;
					// Each b0 call in this branch is matched by one p(false) call: the inner one
					// comes before ShowImageCard and the outer one after it. Keep them paired when
					// editing.
					composer.p(false);
					// This variant passes true with 3072 and 16; the other two variants pass false
					// with 0 and 24.
					ImageEditorUi.ShowImageCard(appInfo, iconSet, this.navigator, true, 0.0f, modifierFor, onClick, composer, 3072, 16);
					composer.p(false);
				} else {
					composer.V();
				}
				return e5.s_2.a;
			}
			case 1: {
				final G.n_2 itemScope = (G.n_2) obj;
				final int index = ((Number) obj2).intValue();
				final Composer composer = (Composer) obj3;
				final int intValue = ((Number) obj4).intValue();
				int n5;
				if ((intValue & 6) == 0) {
					n5 = (composer.f(itemScope) ? 4 : 2) | intValue;
				} else {
					n5 = intValue;
				}
				if ((intValue & 0x30) == 0) {
					n5 |= composer.d(index) ? 32 : 16;
				}
				if (composer.S(n5 & 1, (n5 & 0x93) != 146)) {
					final AppInfo appInfo = (AppInfo) this.items.get(index);
					// Same as branch 0, except that the toggle is getUnderline(), the setter kind
					// is 0 and ShowImageCard gets false, 0 and 24.
					composer.b0(1982909900);
					IconSet iconSet;
					if (!((Boolean) this.expandedState.getValue()).booleanValue() && this.colors.getUnderline()) {
						iconSet = (IconSet) this.drawerState.getValue();
					} else {
						iconSet = null;
					}
					final t0.r_2 modifierFor = A0.M_2.s(itemScope);
					composer.b0(-1633490746);
					final boolean h = composer.h(appInfo);
					Object p4 = composer.P();
					if (h || p4 == h0.m_2.a) {
						p4 = new StateSetter2(appInfo, this.visibleState, 0);
						composer.m0(p4);
					}
					final Function0 onClick = (Function0) p4;
					composer.p(false);
					ImageEditorUi.ShowImageCard(appInfo, iconSet, this.navigator, false, 0.0f, modifierFor, onClick, composer, 0, 24);
					composer.p(false);
				} else {
					composer.V();
				}
				return e5.s_2.a;
			}
			default: {
				final G.n_2 itemScope = (G.n_2) obj;
				final int index = ((Number) obj2).intValue();
				final Composer composer = (Composer) obj3;
				final int intValue = ((Number) obj4).intValue();
				int n5;
				if ((intValue & 6) == 0) {
					n5 = (composer.f(itemScope) ? 4 : 2) | intValue;
				} else {
					n5 = intValue;
				}
				if ((intValue & 0x30) == 0) {
					n5 |= composer.d(index) ? 32 : 16;
				}
				if (composer.S(n5 & 1, (n5 & 0x93) != 146)) {
					final AppInfo appInfo = (AppInfo) this.items.get(index);
					// Any kind other than 0 or 1 lands here. The icon set is gated by
					// getVisible(), and the setter is built with kind 2.
					composer.b0(-75696339);
					IconSet iconSet;
					if (!((Boolean) this.expandedState.getValue()).booleanValue() && this.colors.getVisible()) {
						iconSet = (IconSet) this.drawerState.getValue();
					} else {
						iconSet = null;
					}
					final t0.r_2 modifierFor = A0.M_2.s(itemScope);
					composer.b0(-1633490746);
					final boolean h = composer.h(appInfo);
					Object p4 = composer.P();
					if (h || p4 == h0.m_2.a) {
						p4 = new StateSetter2(appInfo, this.visibleState, 2);
						composer.m0(p4);
					}
					final Function0 onClick = (Function0) p4;
					composer.p(false);
					ImageEditorUi.ShowImageCard(appInfo, iconSet, this.navigator, false, 0.0f, modifierFor, onClick, composer, 0, 24);
					composer.p(false);
				} else {
					composer.V();
				}
				return e5.s_2.a;
			}
		}
	}
}
