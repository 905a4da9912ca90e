/*
 * Checks how Realm stores a ModuleUserDb together with its linked UserDb and ModuleDb, running
 * under Robolectric. Each test starts from an emptied default Realm that open() provides and
 * close() releases. The moduleUser helper builds fresh unmanaged objects. When a test stores them
 * again with the same ids, the existing rows in all three tables must be updated rather than new
 * ones added, and assertRows counts this.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.ModuleUserDb;
import com.calrizo.calrizo.data.realmmodels.UserDb;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ModuleUserDb stored through its proxy l1. */
@RunWith(RobolectricTestRunner.class)
public class ModuleUserDbStoreTest {
    private Realm realm;

    @Before
    public void open() {
        realm = Realm.getDefaultInstance();
        // Wipes every table first, so the row counts asserted later see only this test's rows.
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void close() {
        realm.close();
    }

    /**
     * Every call makes new unmanaged objects. The userId and moduleId values are stored twice: as
     * plain ints and as the ids of the linked objects.
     */
    private static ModuleUserDb moduleUser(int id, String roleLabel, int userId, int moduleId, String moduleName) {
        UserDb user = new UserDb();
        user.setId(userId);
        ModuleDb module = new ModuleDb();
        module.setId(moduleId);
        module.setModuleName(moduleName);
        ModuleUserDb moduleUser = new ModuleUserDb();
        moduleUser.setId(id);
        moduleUser.setUserDb(user);
        moduleUser.setModule(module);
        // Always true, which insertOrUpdateStoresTheSame relies on.
        moduleUser.setManager(true);
        moduleUser.setRoleLabel(roleLabel);
        moduleUser.setUserId(userId);
        moduleUser.setModuleId(moduleId);
        return moduleUser;
    }

    /**
     * Counts every row of each table. If an update added a second UserDb or ModuleDb instead of
     * reusing the one with the same id, the counts would fail here.
     */
    private void assertRows(int moduleUsers, int users, int modules) {
        assertEquals(moduleUsers, realm.where(ModuleUserDb.class).findAll().size());
        assertEquals(users, realm.where(UserDb.class).findAll().size());
        assertEquals(modules, realm.where(ModuleDb.class).findAll().size());
    }

    @Test
    public void copyOrUpdateCreatesLinkedRowsThenUpdatesTheSameRow() {
        realm.beginTransaction();
        ModuleUserDb saved = realm.copyToRealmOrUpdate(moduleUser(1, "Teacher", 7, 3, "Biology"));
        realm.commitTransaction();

        assertTrue(saved instanceof l1);
        assertRows(1, 1, 1);
        assertEquals(7, saved.getUserDb().getId());
        assertEquals("Biology", saved.getModule().getModuleName());
        // The two flags the helper never sets print as false, and each link prints by its class
        // name only.
        assertEquals("ModuleUserDb = proxy[{id:1},{userDb:UserDb},{module:ModuleDb},{isManager:true},"
                + "{isParticipant:false},{isResponsible:false},{roleLabel:Teacher},{userId:7},{moduleId:3}]", saved.toString());

        // Same ids, but with a null roleLabel and a new module name. The update writes the null
        // over Teacher and renames the existing ModuleDb row.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(moduleUser(1, null, 7, 3, "Physics")));

        assertRows(1, 1, 1);
        ModuleUserDb found = realm.where(ModuleUserDb.class).equalTo("id", 1).findFirst();
        assertEquals(((RealmObjectProxy) saved).d().g().Q(), ((RealmObjectProxy) found).d().g().Q());
        // Read through the object from the first copy: because it is managed, it shows the second
        // update without being fetched again.
        assertNull(saved.getRoleLabel());
        assertEquals("Physics", saved.getModule().getModuleName());
    }

    @Test
    public void insertOrUpdateStoresTheSame() {
        // insertOrUpdate returns nothing, so the row is read back by query afterwards.
        realm.executeTransaction(r -> {
            r.insertOrUpdate(moduleUser(2, "Student", 8, 4, "Art"));
            r.insertOrUpdate(moduleUser(2, "Tutor", 8, 4, "Art"));
        });

        assertRows(1, 1, 1);
        ModuleUserDb found = realm.where(ModuleUserDb.class).equalTo("moduleId", 4).findFirst();
        assertEquals("Tutor", found.getRoleLabel());
        assertTrue(found.isManager());
        assertEquals(8, found.getUserDb().getId());
        assertEquals("Art", found.getModule().getModuleName());
    }

    @Test
    public void detachedCopyStopsAtItsDepthAndManagedIdCannotChange() {
        // The transaction stays open so that setId below fails because of the id rule, not for
        // lack of a transaction. It is cancelled at the end, so nothing is kept.
        realm.beginTransaction();
        ModuleUserDb saved = realm.copyToRealmOrUpdate(moduleUser(1, "Teacher", 7, 3, "Biology"));

        // Depth 0 copies only the object's own fields and leaves both links null.
        ModuleUserDb shallow = realm.copyFromRealm(saved, 0);
        assertFalse(shallow instanceof RealmObjectProxy);
        assertEquals("Teacher", shallow.getRoleLabel());
        assertNull(shallow.getUserDb());
        assertNull(shallow.getModule());
        // Without a depth limit the copy follows links, so the module comes back unmanaged too.
        ModuleDb module = realm.copyFromRealm(saved).getModule();
        assertFalse(RealmObject.isManaged(module));
        assertEquals("Biology", module.getModuleName());

        try {
            saved.setId(5);
            fail();
        } catch (RealmException expected) {
            assertEquals(1, saved.getId());
        }
        realm.cancelTransaction();
    }
}
