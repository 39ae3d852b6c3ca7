/*
 * Starts the full application and takes its Member repository. It creates member m1 in one unit of
 * work, loads it in a second, and checks that the loaded identifier is m1.
 */
package com.yn.channel.member.domain;

import org.axonframework.commandhandling.model.Repository;
import org.axonframework.messaging.unitofwork.DefaultUnitOfWork;
import org.junit.Test;
import org.springframework.boot.SpringApplication;

import com.yn.channel.ChannelApplication;

import static org.junit.Assert.assertEquals;

public class MemberConfigTest {

    @Test
    public void storesAndLoadsMember() throws Exception {
        Repository<Member> repository = SpringApplication.run(ChannelApplication.class).getBean(Repository.class);
        // Repository calls need an active unit of work. Committing this one stores the
        // MemberCreatedEvent applied by the constructor.
        DefaultUnitOfWork.startAndGet(null).executeWithResult(() -> repository.newInstance(() -> new Member("m1")));
        // The load runs in a fresh unit of work, so it reads m1 back through the repository.
        Object id = DefaultUnitOfWork.startAndGet(null)
                .executeWithResult(() -> repository.load("m1").identifier());
        assertEquals("m1", id);
    }
}
