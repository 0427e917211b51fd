/*
 * Tests the client end to end against a Python stub server started once for the whole class. Every
 * test shares one logged-in client and the namespace n created in setup, so each test must leave
 * that session logged in. Failures are checked through the status carried by
 * WebApplicationException, which executeRequest throws for statuses of 400 and above.
 */
package com.velletor.ecs.mgmt;

import static org.junit.Assert.*;

import com.velletor.model.retention.*;
import java.io.*;
import java.net.URI;
import java.util.*;
import javax.ws.rs.WebApplicationException;
import javax.xml.bind.JAXB;
import org.junit.*;

public class MgmtClientTest {
	static Process server;
	static URI uri;
	static MgmtClient client;

	@BeforeClass
	public static void start() throws IOException {
		// The stub takes the same user, password and group name that the tests use later.
		server = new ProcessBuilder("python3", "stubs/mgmt_server.py", "0", "root", "pw", "rg1").start();
		// The first whitespace-separated word the stub prints is used as the port of the endpoint
		// URI.
		uri = URI.create("http://localhost:" + new Scanner(server.getInputStream()).next());
		client = new MgmtClient(new MgmtClientConfig(uri, "root", "pw"));
		client.login();
		// Namespace n is shared by the user, key, bucket and billing tests.
		client.createNamespace("n", null, null);
	}

	@AfterClass
	public static void stop() {
		server.destroy();
	}

	/**
	 * Passes only if the call throws WebApplicationException and its response status equals the
	 * expected one.
	 */
	static void fails(int status, org.junit.function.ThrowingRunnable call) {
		assertEquals(status, assertThrows(WebApplicationException.class, call).getResponse().getStatus());
	}

	@Test
	public void session() {
		// A separate client with the wrong password is used, so the shared session is left
		// untouched.
		fails(401, new MgmtClient(new MgmtClientConfig(uri, "root", "no"))::login);
		assertEquals("root", client.getUserInfo().commonName);
		client.logout();
		// After logout the token is null, so the request goes out without it and is refused with
		// 401.
		fails(401, client::getUserInfo);
		// Logs back in because the other tests reuse this client and their order is not fixed.
		client.login();
	}

	@Test
	public void namespaces() {
		client.createNamespace("ns1", "rg1", "id1");
		client.createNamespace("ns2", null, null);
		assertEquals("id1", client.getNamespace("ns1").id);
		// A page size of 1 with name filter ns returns one entry and points on to ns2.
		assertEquals("ns2", client.getNamespaces(1, null, "ns").nextMarker);
		// Starting from marker ns2, the page is the last one, so there is no next marker.
		assertNull(client.getNamespaces(1, "ns2", "ns").nextMarker);
		client.deleteNamespace("ns1");
		fails(404, () -> client.getNamespace("ns1"));
	}

	@Test
	public void objectUsersAndKeys() {
		String first = client.createObjectUser("n", "u1").secretKey;
		assertEquals("n", client.getObjectUserInfo("u1", "n").getNamespace().toString());
		client.createUserSecretKey("u1", "60");
		// Once a second key is created with expiry 60, the first key is still listed in the second
		// slot.
		assertEquals(first, client.getUserSecretKeys("u1").secretKey2);
		client.createUserSecretKey("u1", "n", "0");
		// With expiry 0 the second slot comes back empty.
		assertNull(client.getUserSecretKeys("u1", "n").secretKey2);
		client.deleteObjectUser("n", "u1");
		fails(404, () -> client.getObjectUserInfo("u1"));
	}

	@Test
	public void bucketsAndBilling() {
		client.createBucket("n", "b1", "rg1", null, null, false, false);
		assertEquals("GB", client.getNamespaceBillingInfo("n", null, false, SizeUnit.GB).totalSizeUnit);
		assertEquals("t1", client.getNamespaceBillingSample("n", "rg1", "t1", "t2", true, SizeUnit.KB).startTime);
		assertEquals("t2", client.getBucketBillingSample("n", "b1", null, "t1", "t2", SizeUnit.MB).endTime);
		client.deleteBucket("n", "b1");
		fails(404, () -> client.getBucketBillingSample("n", "b1", null, "t1", "t2", SizeUnit.MB));
	}

	@Test
	public void managementUsers() {
		assertTrue(client.createManagementUser("n", "admin", true, false).isSystemAdmin);
		client.deleteManagementUser("admin");
		// Deactivating a user that is already gone must give 404.
		fails(404, () -> client.deleteManagementUser("admin"));
	}

	@Test
	public void replicationGroups() {
		assertEquals("rg1", client.getReplicationGroups().vpools.get(0).name);
		// A new client that never logged in sends no token and gets 401.
		fails(401, new MgmtClient(new MgmtClientConfig(uri, "root", "pw"))::getReplicationGroups);
	}

	@Test
	public void retentionClassesAsXml() {
		StringWriter xml = new StringWriter();
		JAXB.marshal(new RetentionClassListRep(List.of(new RetentionClassInfoRep())), xml);
		// Whitespace is stripped first so that the check does not depend on how the marshaller
		// indents the output.
		assertTrue(xml.toString().replaceAll("\\s", "").contains("<retention_classes><retention_class><period>"));
	}
}
