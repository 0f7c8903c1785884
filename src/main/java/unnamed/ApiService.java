package unnamed;

import com.zenvovia.happy.look.net.NetService;

/** The application component's entry point to the network layer. */
public interface ApiService {
    NetService netService();
}
