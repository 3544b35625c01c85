/*
 * Builds the app's object graph for one container: the constructor gives each dependency a
 * factory, and only the settings DataStore is created at once. Team data flows getTeamRepository
 * to repository, then teamDao, then database, where DatabaseLazy assembles the Room database
 * itself. getSettings combines that DataStore with a SharedPreferences file. Every Lazy comes from
 * LazyKt.lazy, which synchronizes by default, so the first successful invoke result is kept for
 * all later reads. Non-static factories read sibling fields of the container, so all fields must
 * be set before any getter runs.
 */
package di;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dao.TeamDao;
import app.data.BillingRepository;
import app.data.ItemRotator;
import app.data.PreferenceRepository;
import app.data.TeamRepository;
import app.data.WordRepository;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.arch.core.executor.ArchTaskExecutor;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import androidx.datastore.core.DataMigration;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import java.util.concurrent.Executor;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.CoroutineContext;

import ru.ralbelor.alias.data.database.team.TeamDatabase;

import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Holds app-wide dependencies. Every field except settingsStore and dataStoreProvider wraps a
 * factory whose invoke() builds the dependency, and the value is read through getValue.
 */
public final class AppContainer
{
    /**
     * Property metadata passed to settingsStore.getValue; the delegate API requires a KProperty,
     * while the store's file comes from the name given to preferencesDataStore.
     */
    public static final KProperty[] delegates = { new PropertyReference1Impl(AppContainer.class, "dataStore", "getDataStore(Landroid/app/Application;)Landroidx/datastore/core/DataStore;", 0) };

    /**
     * The one DataStore for the "settings" preferences, read in the constructor and handed to
     * PreferenceRepository.
     */
    public final DataStore<Preferences> dataStoreProvider;
    public final Lazy sharedPreferences;
    public final Lazy repository;
    public final Lazy settingsRepository;
    public final Lazy game;

    public final Lazy<BillingRepository> billingRepository;

    /**
     * The preferencesDataStore delegate creates the DataStore on its first getValue and returns
     * that same instance afterwards.
     */
    public final ReadOnlyProperty settingsStore;
    public final Lazy database;
    public final Lazy teamDao;
    public final Lazy<WordRepository> wordRepository;

    public AppContainer(Application application) {
        super();

        // The returned migration list is empty for any context, so no data is migrated into the
        // store.
        Function1<Context, List<DataMigration<Preferences>>> produceMigrations = context -> Collections.emptyList();
        // IO dispatcher plus a SupervisorJob, so a failing child coroutine in the store's scope
        // does not cancel its siblings.
        CoroutineContext scopeContext = Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null));
        // The scope gets its own job when the context has none.
        settingsStore = PreferenceDataStoreDelegateKt.preferencesDataStore("settings", null, produceMigrations,
                CoroutineScopeKt.CoroutineScope(scopeContext));

        // The inner factories read sibling fields of this object when invoke() runs. Each field must
        // therefore be assigned here before any getValue call reaches it.
        database = LazyKt.lazy(new DatabaseLazy(application));
        teamDao = LazyKt.lazy(new TeamDaoLazy());

        // This first getValue creates the store now, with the application as the receiver the
        // delegate expects, so the DataStore exists as soon as the container does.
        dataStoreProvider = (DataStore<Preferences>) settingsStore.getValue(application, delegates[0]);
        // A SharedPreferences file also named "settings"; DataStore and SharedPreferences keep
        // files in different directories, so the names do not collide.
        sharedPreferences = LazyKt.lazy(new PreferencesLazy(application));

        repository = LazyKt.lazy(new RepositoryLazy());
        this.wordRepository = LazyKt.lazy(WordRepositoryLazy.INSTANCE);
        this.settingsRepository = LazyKt.lazy(new PreferenceStoreLazy());
        // EngineLazy.INSTANCE is shared, but the game Lazy still keeps only the first ItemRotator
        // it produces.
        this.game = LazyKt.lazy(EngineLazy.INSTANCE);
        // The BillingRepository is built only when billingRepository.getValue is first called.
        this.billingRepository = LazyKt.lazy(new ServiceLazy(application));

    };

    /**
     * The first call runs PreferenceStoreLazy, which in turn resolves sharedPreferences.
     */
    public final PreferenceRepository getSettings() {
        return (PreferenceRepository)this.settingsRepository.getValue();
    }

    public final ItemRotator getGame() {
        return (ItemRotator)this.game.getValue();
    }

    /**
     * The first call builds the whole chain: repository resolves teamDao, which resolves database,
     * so the Room database is created here if nothing needed it earlier.
     */
    public final TeamRepository getTeamRepository() {
        return (TeamRepository)this.repository.getValue();
    }

    /**
     * Each invoke() call builds a new BillingRepository for the application.
     */
    public static final class ServiceLazy extends Lambda implements Function0 {
        
        public ServiceLazy(Application application) {
            super(0);
            this.application = application;
        }

        @Override
        public Object invoke() {
            return new BillingRepository(this.application);
        }

        private final Application application;
    }

    /**
     * Stateless factory reached through INSTANCE; each invoke returns a fresh ItemRotator.
     */
    public static final class EngineLazy extends Lambda implements Function0 {
        public static final EngineLazy INSTANCE = new EngineLazy();
        
        @Override
        public Object invoke() {
            return new ItemRotator();
        }

        public EngineLazy() {
            super(0);
        }

    }

    /**
     * An inner class so invoke can read the container's dataStoreProvider and sharedPreferences;
     * resolving sharedPreferences here is what first creates the SharedPreferences.
     */
    final class PreferenceStoreLazy extends Lambda implements Function0 {
        
        @Override
        public Object invoke() {
            return new PreferenceRepository(AppContainer.this.dataStoreProvider, (SharedPreferences)AppContainer.this.sharedPreferences.getValue());
        }

        PreferenceStoreLazy() {
            super(0);
        }
    }

    /**
     * Resolving database here means the Room database is only built once a DAO is first needed.
     */
    final class TeamDaoLazy extends Lambda implements Function0 {
        
        @Override
        public Object invoke() {
            return ((TeamDatabase)database.getValue()).teamDao();
        }

        TeamDaoLazy() {
            super(0);
        }
    }

    final class RepositoryLazy extends Lambda implements Function0 {
        
        @Override
        public Object invoke() {
            return new TeamRepository((TeamDao) teamDao.getValue());
        }

        RepositoryLazy() {
            super(0);
        }

    }

    public static final class PreferencesLazy extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            // MODE_PRIVATE limits the file to this app.
            return this.application.getSharedPreferences("settings", Context.MODE_PRIVATE);
        }

        public PreferencesLazy(Application application) {
            super(0);
            this.application = application;
        }

        private final Application application;
    }


    /**
     * Builds TeamDatabase without Room's builder: it assembles a DatabaseConfiguration, creates
     * the generated class by reflection and initialises it with that configuration.
     */
    public static final class DatabaseLazy extends Lambda implements Function0 {
        
        @Override
        public Object invoke() {
            Context context = this.application;
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
            // The check covers the Application given to the constructor and runs before any
            // executor or open helper is created.
            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
            // getSystemService can return null; the journal mode then falls back to truncate.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Write-ahead logging unless the device is low on RAM.
            RoomDatabase.JournalMode journalMode = activityManager != null && !activityManager.isLowRamDevice() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
            // The database file is named "teams", the migration container holds no migrations, and
            // the same IO executor is passed in both executor positions.
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, "teams", openHelperFactory, migrationContainer, null, false,
                    journalMode, ioExecutor, ioExecutor, null, true, false, null, null, null, null, null, Collections.emptyList(), Collections.emptyList());

            // The generated implementation is named <DatabaseClass>_Impl in the same package.
            String packageName = TeamDatabase.class.getPackage().getName();
            String canonicalName = TeamDatabase.class.getCanonicalName();
            // Example: a top-level TeamDatabase gives TeamDatabase_Impl; a nested class
            // Outer.Inner in package a.b loses "a.b." and its dot becomes "_", giving
            // Outer_Inner_Impl.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object instance;
            try {
                // Loading with initialize set to true runs the class's static initialisers;
                // newInstance needs an accessible no-argument constructor.
                instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                        TeamDatabase.class.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                // Each reflective failure becomes an unchecked RuntimeException; the Lazy keeps no
                // value after a throw, so a later getValue tries again.
                throw new RuntimeException("cannot find implementation for " + TeamDatabase.class.getCanonicalName()
                        + ". " + implName + " does not exist");
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Cannot access the constructor" + TeamDatabase.class.getCanonicalName());
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to create an instance of " + TeamDatabase.class.getCanonicalName());
            }
            RoomDatabase roomDatabase = (RoomDatabase) instance;
            // init builds the open helper and checks the configuration as Room's builder does.
            roomDatabase.init(configuration);
            return roomDatabase;
        }

        public DatabaseLazy(Application application) {
            super(0);
            this.application = application;
        }

        private final Application application;
    }

    /**
     * invoke() returns a new WordRepository, read through the wordRepository field.
     */
    public static final class WordRepositoryLazy extends Lambda implements Function0 {
        public static final WordRepositoryLazy INSTANCE = new WordRepositoryLazy();

        @Override
        public Object invoke() {
            return new WordRepository();
        }

        public WordRepositoryLazy() {
            super(0);
        }

    }

}
