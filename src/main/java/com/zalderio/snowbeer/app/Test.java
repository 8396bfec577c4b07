/*
 * Sends one task printing "a" to a three-thread pool and waits a second. It then queues twenty
 * tasks printing "b", waits again, queues one printing "c", reads the mobile received-packet count
 * and shuts the pool down.
 */
package com.zalderio.snowbeer.app;

import android.net.TrafficStats;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Test {
    public static void main(String[] args) throws InterruptedException {
        ExecutorService service = Executors.newFixedThreadPool(3);
        service.submit(() -> {
            System.out.println("a");
        });
        Thread.sleep(1000);
        for (int i = 0; i < 20; i++){
            service.submit(() -> {
                System.out.println("b");
            });
        }
        Thread.sleep(1000);
        service.submit(() -> {
            System.out.println("c");
        });

        TrafficStats.getMobileRxPackets();
        // shutdown refuses new tasks but lets already queued ones finish.
        service.shutdown();
    }
}
