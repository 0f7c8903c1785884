package unnamed;

public final class MultiStateHolder implements StateTypeA, StateTypeB, StateTypeC, ApiService, StateTypeD, StateTypeE, StateTypeF {
    public final MultiStateHolder self = this;
    public final StateHolder stateFirst = StateHolderFactory.create(new StateInitializer(0, 0));
    public final StateHolder stateSecond = StateHolderFactory.create(new StateInitializer(1, 0));
    public final StateHolder stateThird = StateHolderFactory.create(new StateInitializer(2, 0));
}
