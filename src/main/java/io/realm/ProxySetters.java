/*
 * Writes one scalar value into the row behind a proxy's ProxyState, and writes one nullable string
 * straight into a table by native pointer. Each state setter picks one of two paths by b.i(). When
 * b.i() is true, the write goes through the row's l() object with the row's Q() key, and it is
 * skipped entirely when b.d() is false. Otherwise b.f().l() runs first, the same call every getter
 * makes before reading, and the value goes straight to b.g().
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

/** The scalar setters the generated proxies share, following l1's rules for its ProxyState. */
final class ProxySetters {
    private ProxySetters() {
    }

    static void setString(ProxyState<?> b, long column, String value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            // Null and non-null strings take separate calls in both branches, so the string call
            // never receives null.
            if (value == null) {
                row.l().K(column, row.Q(), true);
            } else {
                row.l().L(column, row.Q(), value, true);
            }
        } else {
            b.f().l();
            if (value == null) {
                b.g().C(column);
            } else {
                b.g().g(column, value);
            }
        }
    }

    static void setLong(ProxyState<?> b, long column, long value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.l().J(column, row.Q(), value, true);
        } else {
            b.f().l();
            b.g().u(column, value);
        }
    }

    static void setBoolean(ProxyState<?> b, long column, boolean value) {
        if (b.i()) {
            if (!b.d()) {
                return;
            }
            final Row row = b.g();
            row.l().F(column, row.Q(), value, true);
        } else {
            b.f().l();
            b.g().n(column, value);
        }
    }

    /**
     * Every write here passes false as the last argument, unlike the row-based writes above, which
     * pass true.
     */
    static void setNullable(long table, long column, long row, String value) {
        if (value != null) {
            Table.nativeSetString(table, column, row, value, false);
        } else {
            Table.nativeSetNull(table, column, row, false);
        }
    }
}
