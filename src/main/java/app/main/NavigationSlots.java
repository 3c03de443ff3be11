package app.main;

/**
 * Mutable holder for five providers, filled in after it is constructed.
 */
public final class NavigationSlots implements E4.e_2, H4.a_2 {
    public DependencyProvider first;
    public DependencyProvider second;
    public DependencyProvider third;
    public DependencyProvider fourth;
    public DependencyProvider fifth;

    public NavigationSlots() {
    }
}
