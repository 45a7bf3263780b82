/* Stand-in for comScore's configuration (see Analytics): holds the publisher clients that were added. */
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();

    public void addClient(PublisherConfiguration client) {
        clients.add(client);
    }
}
