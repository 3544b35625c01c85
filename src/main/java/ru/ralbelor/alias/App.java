package ru.ralbelor.alias;

import android.app.Application;

import di.AppContainer;

/**
 * Класс, представляющий приложение. Наследуется от {@link Application}.
 *
 * <p>Этот класс используется для инициализации контейнера зависимостей {@link AppContainer}.</p>
 */
public final class App extends Application {

    /**
     * Контейнер зависимостей приложения. Он инициализируется в методе {@link #onCreate()} и
     * используется для управления зависимостями приложения.
     */
    public AppContainer container;

    /**
     * Метод вызывается при создании приложения. Инициализирует контейнер зависимостей приложения.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Created after super.onCreate(), and the container receives this application instance.
        container = new AppContainer(this);
    }
}
