package di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.dao.TeamDao;
import app.data.BillingRepository;
import app.data.ItemRotator;
import app.data.PreferenceRepository;
import app.data.TeamRepository;
import app.data.WordRepository;

import d1.o_2;
import d1.r_2;
import d1.u_2;

import e1.b_2;

import property.g_2;

import coroutines.a1_2;
import coroutines.d1_2;
import coroutines.l0_2;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

import m7.e_2;

import o6.c_2;
import o6.k_2;

import p0.i_2;

import r6.f_2;

import ru.ralbelor.alias.data.database.team.TeamDatabase;

import datastore.preferences.d_2;

import z6.h_2;
import z6.m_2;

/**
 * Holds app-wide dependencies. Every field except settingsStore and dataStoreProvider wraps a
 * factory whose c() builds the dependency, and the value is read through getValue.
 */
public final class AppContainer
{
    /**
     * The constructor reads index 0, so this entry must stay first.
     */
    public static final g_2[] delegates = { new m_2(AppContainer.class, "dataStore", "getDataStore(Landroid/app/Application;)Landroidx/datastore/core/DataStore;", 0) };

    public final i_2<d_2> dataStoreProvider;
    public final c_2 sharedPreferences;
    public final c_2 repository;
    public final c_2 settingsRepository;
    public final c_2 cache;

    public final c_2 service;

    public final a7.a_2 settingsStore;
    public final c_2 database;
    public final c_2 teamDao;
    public final c_2 ioDispatcher;

    public AppContainer(Application application) {
        super();

        r0.a_2 settingsSerializer = r0.a_2.f;
        f_2 scopeContext = l0_2.c.plus(t3.a_2.a(null, 1));
        // The scope gets its own job when the context has none.
        settingsStore = new r0.c_2("settings", settingsSerializer,
                new e_2(scopeContext.get(a1_2.b_2.e) == null ? scopeContext.plus(new d1_2(null)) : scopeContext));

        // The inner factories read sibling fields of this object when c() runs. Each field must
        // therefore be assigned here before any getValue call reaches it.
        database = new k_2(new DatabaseLazy(application));
        teamDao = new k_2(new TeamDaoLazy());

        // Needs settingsStore, which is assigned above.
        dataStoreProvider = (i_2) ((r0.c_2) settingsStore).a(application, delegates[0]);
        sharedPreferences = new k_2(new PreferencesLazy(application));

        repository = new k_2(new RepositoryLazy());
        this.ioDispatcher = new k_2(IoDispatcherLazy.INSTANCE);
        this.settingsRepository = new k_2(new PreferenceStoreLazy());
        this.cache = new k_2(EngineLazy.INSTANCE);
        this.service = new k_2(new ServiceLazy(application));

    };

    /**
     * The casts throw ClassCastException if a factory's result type changes.
     */
    public final app.data.PreferenceRepository getSettingsRepository() {
        return (app.data.PreferenceRepository)this.settingsRepository.getValue();
    }

    public final ItemRotator getCache() {
        return (ItemRotator)this.cache.getValue();
    }

    /**
     * Each c() call builds a new BillingRepository for the application.
     */
    public static final class ServiceLazy extends h_2 implements y6.a_2 {
        
        public ServiceLazy(Application application) {
            super(0);
            this.application = application;
        }

        @Override
        public Object c() {
            return (Object)(new BillingRepository(this.application));
        }

        private final Application application;
    }

    /**
     * Stateless, so one shared instance serves every container.
     */
    public static final class EngineLazy extends h_2 implements y6.a_2 {
        public static final EngineLazy INSTANCE = new EngineLazy();
        
        @Override
        public Object c() {
            return (Object)(new ItemRotator());
        }

        public EngineLazy() {
            super(0);
        }

    }

    /**
     * Reads dataStoreProvider and sharedPreferences from the outer container, so both must be set
     * before this runs.
     */
    final class PreferenceStoreLazy extends h_2 implements y6.a_2 {
        
        @Override
        public Object c() {
            return (Object)(new PreferenceRepository(AppContainer.this.dataStoreProvider, (SharedPreferences)AppContainer.this.sharedPreferences.getValue()));
        }

        PreferenceStoreLazy() {
            super(0);
        }
    }

    /**
     * Reading teamDao forces database to be built first.
     */
    final class TeamDaoLazy extends h_2 implements y6.a_2 {
        
        @Override
        public Object c() {
            return (Object)(((TeamDatabase)database.getValue()).teamDao());
        }

        TeamDaoLazy() {
            super(0);
        }
    }

    final class RepositoryLazy extends h_2 implements y6.a_2 {
        
        @Override
        public Object c() {
            return (Object)(new TeamRepository((TeamDao) teamDao.getValue()));
        }

        RepositoryLazy() {
            super(0);
        }

    }

    /**
     * Opens the "settings" preferences file in private mode.
     */
    public static final class PreferencesLazy extends h_2 implements y6.a_2 {

        @Override
        public Object c() {
            return (Object)this.application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        }

        public PreferencesLazy(Application application) {
            super(0);
            this.application = application;
        }

        private final Application application;
    }


    public static final class DatabaseLazy extends h_2 implements y6.a_2 {
        
        @Override
        public Object c() {
            Context context = this.application;
            o_2.b_2 migrationContainer = new o_2.b_2();
            // Fails only when a null Application was passed to the constructor.
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioExecutor = j.a_2.c;
            h1.c_2 openHelperFactory = new h1.c_2();
            // getSystemService can return null; the journal mode then falls back to 2.
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            // Journal mode 3 (write-ahead logging) unless the device is low on RAM.
            int journalMode = activityManager != null && !activityManager.isLowRamDevice() ? 3 : 2;
            // The database file is named "teams", and the same executor serves both executor
            // slots.
            d1.g_2 configuration = new d1.g_2(context, "teams", openHelperFactory, migrationContainer, null, false,
                    journalMode, ioExecutor, ioExecutor, null, true, false, null, null, null, null, null, null);

            // The generated implementation is named <DatabaseClass>_Impl in the same package.
            String packageName = TeamDatabase.class.getPackage().getName();
            String canonicalName = TeamDatabase.class.getCanonicalName();
            // For example, TeamDatabase gives "TeamDatabase_Impl". A nested class Outer.Inner
            // would give "Outer_Inner_Impl".
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object instance;
            // This needs an accessible no-argument constructor. Each reflection failure is
            // rethrown as a RuntimeException naming the class.
            try {
                instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                        TeamDatabase.class.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("cannot find implementation for " + TeamDatabase.class.getCanonicalName()
                        + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + TeamDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + TeamDatabase.class.getCanonicalName());
            }
            o_2 roomDatabase = (o_2) instance;
            roomDatabase.d = roomDatabase.d(configuration);

            Set requiredSpecs = roomDatabase.f();
            BitSet usedSpecs = new BitSet();
            // Each required spec class must match an entry of configuration.f, otherwise
            // IllegalArgumentException is thrown.
            for (Object requiredSpec : requiredSpecs) {
                Class specClass = (Class) requiredSpec;
                int specIndex = -1;
                // The search runs from the end, so when several entries match, the last one wins.
                for (int index = configuration.f.size() - 1; index >= 0; index--) {
                    if (specClass.isAssignableFrom(configuration.f.get(index).getClass())) {
                        usedSpecs.set(index);
                        specIndex = index;
                        break;
                    }
                }
                if (specIndex < 0) {
                    throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
                            + ") is missing in the database configuration.");
                }
                roomDatabase.h.put(specClass, configuration.f.get(specIndex));
            }
            // Every configured spec must have been matched by some required class; leftovers are
            // rejected.
            for (int index = configuration.f.size() - 1; index >= 0; index--) {
                if (!usedSpecs.get(index)) {
                    throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                }
            }

            for (b_2 migration : roomDatabase.e(roomDatabase.h)) {
                Map migrations = Collections.unmodifiableMap(configuration.d.a);
                if (!migrations.containsKey(0)) {
                    o_2.b_2 container = configuration.d;
                    TreeMap<Integer, b_2> targetMigrations = container.a.get(0);
                    if (targetMigrations == null) {
                        targetMigrations = new TreeMap<>();
                        container.a.put(0, targetMigrations);
                    }
                    b_2 existing = targetMigrations.get(0);
                    if (existing != null) {
                        Log.w("ROOM", "Overriding migration " + existing + " with " + migration);
                    }
                    targetMigrations.put(0, migration);
                }
            }

            r_2 unwrappedHelper = roomDatabase.m(r_2.class, roomDatabase.d);
            if (unwrappedHelper != null) {
                unwrappedHelper.k = configuration;
            }
            if ((d1.c_2) roomDatabase.m(d1.c_2.class, roomDatabase.d) != null) {
                Objects.requireNonNull(roomDatabase.e);
                throw null;
            }
            // Write-ahead logging is on only when journalMode chose 3.
            boolean writeAheadLogging = configuration.g == 3;
            roomDatabase.d.setWriteAheadLoggingEnabled(writeAheadLogging);
            roomDatabase.g = null;
            roomDatabase.b = configuration.h;
            roomDatabase.c = new u_2(configuration.i);
            roomDatabase.f = false;

            Map requiredConverters = roomDatabase.g();
            BitSet usedConverters = new BitSet();
            // Converters follow the same rules as specs. Every required converter of every DAO
            // must match an entry of configuration.e, the last match wins, and unmatched entries
            // are rejected.
            for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                Class daoClass = (Class) entry.getKey();
                for (Class converterClass : (List<Class>) entry.getValue()) {
                    int converterIndex = -1;
                    for (int index = configuration.e.size() - 1; index >= 0; index--) {
                        if (converterClass.isAssignableFrom(configuration.e.get(index).getClass())) {
                            usedConverters.set(index);
                            converterIndex = index;
                            break;
                        }
                    }
                    if (converterIndex < 0) {
                        throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                + daoClass.getCanonicalName() + " is missing in the database configuration.");
                    }
                    roomDatabase.m.put(converterClass, configuration.e.get(converterIndex));
                }
            }
            for (int index = configuration.e.size() - 1; index >= 0; index--) {
                if (!usedConverters.get(index)) {
                    Object converter = configuration.e.get(index);
                    throw new IllegalArgumentException("Unexpected type converter " + converter
                            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }
            return (Object)((TeamDatabase)roomDatabase);
        }

        public DatabaseLazy(Application application) {
            super(0);
            this.application = application;
        }

        private final Application application;
    }

    /**
     * c() returns a new WordRepository, read through the ioDispatcher field.
     */
    public static final class IoDispatcherLazy extends h_2 implements y6.a_2 {
        public static final IoDispatcherLazy INSTANCE = new IoDispatcherLazy();

        @Override
        public Object c() {
            return (Object)(new WordRepository());
        }

        public IoDispatcherLazy() {
            super(0);
        }

    }

}
