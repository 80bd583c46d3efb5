package com.app.core.storage;

public interface GameEntity {
}
