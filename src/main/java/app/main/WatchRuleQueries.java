/*
 * One-argument query callback on an x2_2, chosen by index, that takes a profile id as a Long and
 * queries the WatchRuleDao held by its repo. Index 0 selects all rules of that profile, completed
 * ascending then createdAt descending, and watches four tables; any other index counts that
 * profile's rules with completed = 1 and watches only watch_rule. Both bind the id to the single
 * placeholder and pass the DAO's database, the table names and a WatchQueryCallable to Z.c_2.m.
 */
package app.main;

import app.dao.WatchQueryCallable;
import data.WatchRuleDao;

import r5.c_2;

public final class WatchRuleQueries implements c_2 {
    public final int index;
    public final x2_2 viewModel;

    public WatchRuleQueries(x2_2 watcherViewModel, int i) {
        this.index = i;
        this.viewModel = watcherViewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0:
                // p1 must be a Long; any other type throws ClassCastException before any query is
                // built.
                long id = ((Long) p1).longValue();
                WatchRuleDao dao = this.viewModel.repo.dao;
                dao.getClass();
                androidx.room.y_2 watcherQuery = androidx.room.y_2.a(1, "SELECT * FROM watch_rule WHERE profileId = ? ORDER BY completed ASC, createdAt DESC");
                watcherQuery.B(1, id);
                String[] strArr = new String[]{"watch_rule_app", "watch_rule_pack", "icon_suggestion", "watch_rule"};
                WatchQueryCallable n2 = new WatchQueryCallable(dao, watcherQuery, 2);
                Object obj = Z.c_2.m(dao.database, true, strArr, n2);
                return obj;
            default:
                long id2 = ((Long) p1).longValue();
                WatchRuleDao dao2 = this.viewModel.repo.dao;
                dao2.getClass();
                androidx.room.y_2 watcherQuery2 = androidx.room.y_2.a(1, "SELECT COUNT(*) FROM watch_rule WHERE completed = 1 AND profileId = ?");
                watcherQuery2.B(1, id2);
                String[] strArr2 = new String[]{"watch_rule"};
                WatchQueryCallable n22 = new WatchQueryCallable(dao2, watcherQuery2, 6);
                Object obj2 = Z.c_2.m(dao2.database, false, strArr2, n22);
                return obj2;
        }
    }
}
