/*
 * Creates three providers from StateInitializer first arguments 0, 1 and 2. netService returns the
 * third provider's value cast to NetService, and self always refers to this instance.
 */
package unnamed;

import com.zenvovia.happy.look.net.NetService;

import javax.inject.Provider;

public final class MultiStateHolder implements StateTypeA, StateTypeB, StateTypeC, ApiService, StateTypeD, StateTypeE, StateTypeF {
    public final MultiStateHolder self = this;
    public final Provider stateFirst = StateHolderFactory.create(new StateInitializer(0, 0));
    public final Provider stateSecond = StateHolderFactory.create(new StateInitializer(1, 0));
    public final Provider stateThird = StateHolderFactory.create(new StateInitializer(2, 0));

    @Override
    public NetService netService() {
        return (NetService) stateThird.get();
    }
}
