/*
 * Each test gets a fresh HttpServer on a free loopback port that serves a map of paths to bytes:
 * an image feed, an album feed and three generated PNGs. The feed URLs in GlobalValue are pointed
 * at this server before the app starts. startApp marks Wi-Fi as connected, runs the splash screen
 * until it starts the next activity, then builds MainActivity from that intent and keeps its
 * controller for lifecycle calls. Subclasses can stall every .png response through the imagesHeld
 * latch, and the looper helpers run until asynchronous loads arrive.
 */
package com.dalbenia.giyimmm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.dalbenia.giyimmm.activity.MainActivity;
import com.dalbenia.giyimmm.activity.SplashActivity;
import com.dalbenia.giyimmm.config.GlobalValue;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Serves a small gallery on loopback and starts the app the way its launcher does. */
@RunWith(RobolectricTestRunner.class)
public abstract class GalleryTestBase {
	protected final Map<String, byte[]> served = new HashMap<String, byte[]>();
	protected HttpServer server;
	protected String base;
	protected ActivityController<MainActivity> mainController;
	/** Images are answered once this is open. */
	protected volatile CountDownLatch imagesHeld = new CountDownLatch(0);

	/** Serves the map on loopback and points the app's feeds at it. */
	protected void serve(int port) throws IOException {
		// Port 0 asks the system for a free port; a backlog of 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			try {
				if (path.endsWith(".png")) {
					// Only image requests wait; feeds are answered at once, so grids can fill
					// while their images are held.
					imagesHeld.await();
				}
			} catch (InterruptedException e) {
				// The handler may only throw IOException, so an interrupted wait fails the
				// exchange that way.
				throw new IOException(e);
			}
			byte[] body = served.get(path);
			// A length of -1 tells HttpServer that no body follows; unknown paths get 404 this
			// way.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		// These static fields must hold the loopback URLs before the splash screen fetches the
		// feeds.
		GlobalValue.KEY_IMAGE = base + "/a6/Image.xml";
		GlobalValue.KEY_ALBUM = base + "/a6/Album.xml";
	}

	@Before
	public void serveGallery() throws Exception {
		serve(0);
		String images = "";
		// Each row is id, album id and name; the image URL is built from the id.
		String[][] rows = { { "1", "A1", "red rose" }, { "2", "A2", "blue sky" }, { "3", "A1", "red car" } };
		for (String[] row : rows) {
			images += "<item><Id>" + row[0] + "</Id><IdAlbum>" + row[1] + "</IdAlbum><Name>" + row[2]
					+ "</Name><URLImage>" + base + "/" + row[0] + ".png</URLImage></item>";
			served.put("/" + row[0] + ".png", png());
		}
		// an item that lacks its Name is skipped
		images += "<item><Id>4</Id><IdAlbum>A1</IdAlbum><URLImage>" + base + "/1.png</URLImage></item>";
		served.put("/a6/Image.xml", ("<rss>" + images + "</rss>").getBytes("UTF-8"));
		// Two albums, A1 Flowers and A2 Sky, both using served images for their covers.
		served.put("/a6/Album.xml", ("<rss><item><IdAlbum>A1</IdAlbum><NameAlbum>Flowers</NameAlbum><URLImage>" + base
				+ "/1.png</URLImage></item><item><IdAlbum>A2</IdAlbum><NameAlbum>Sky</NameAlbum><URLImage>" + base
				+ "/2.png</URLImage></item></rss>").getBytes("UTF-8"));
	}

	@After
	public void stopGallery() {
		// a held image request would keep the server from stopping
		imagesHeld.countDown();
		// stop(0) does not wait for open exchanges to finish.
		server.stop(0);
	}

	static byte[] png() throws Exception {
		// A 40 by 30 image left at its zero pixels, so it is black, encoded as PNG.
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	protected static ShadowConnectivityManager connectivity() {
		return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
	}

	protected static void idleMain() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, a second at a time, until the condition holds. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds, each moving the main looper on by a second and sleeping 50 ms of
		// real time so the server and the loading threads can run.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			assertTrue("the app did not get there", i < 200);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Thread.sleep(50);
		}
	}

	protected static void wifi(NetworkInfo.State state) {
		// The DetailedState is taken by the same name as the State, so CONNECTED maps to
		// CONNECTED.
		connectivity().setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
	}

	/** Starts the splash screen online and returns the MainActivity it opens. */
	protected MainActivity startApp() throws InterruptedException {
		wifi(NetworkInfo.State.CONNECTED);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda keep the intent it found.
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		// The splash screen must finish itself once it has started the next screen.
		assertTrue(splash.isFinishing());
		// The controller is kept so tests can pause, resume or recreate this activity.
		mainController = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
		return mainController.get();
	}
}
