package unnamed;

public interface Configurable extends AdListener3 {
    AdCallback2 getSettings();
}
