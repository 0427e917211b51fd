# Stand-in for the management REST server, keeping what is created in memory. It prints its port first
# (PORT 0 takes a free one), then serves on localhost: stubs/mgmt_server.py PORT USER PASSWORD GROUP...
import base64, secrets, sys
import xml.etree.ElementTree as ET
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

USER, GROUPS = sys.argv[2], sys.argv[4:]
BASIC = 'Basic ' + base64.b64encode(f'{USER}:{sys.argv[3]}'.encode()).decode()
tokens, namespaces, buckets, mgmt_users, users, keys = set(), {}, {}, {}, {}, {}


def xml(tag, fields):
	e = ET.Element(tag)
	for k, v in fields.items():
		for item in v if isinstance(v, list) else [v]:
			if isinstance(item, dict):
				e.append(xml(k, item))
			elif item is not None:
				ET.SubElement(e, k).text = str(item)
	return e


def call(post, path, a, token):
	# a: query and body fields
	match path.split('/')[1:]:
		case ['logout']:
			tokens.clear() if a.get('force') == 'true' else tokens.discard(token)
		case ['user', 'whoami']:
			return 'user', {'commonName': USER}
		case ['object', 'billing', _, ns, *bucket, what]:
			bill = {'namespace': namespaces[ns]['name'], 'totalSize': 0, 'totalSizeUnit': a.get('sizeunit'),
				'startTime': a.get('start_time'), 'endTime': a.get('end_time')}
			if bucket:
				return 'bucket_billing_sample', dict(bill, name=buckets[ns, bucket[0]]['name'])
			return 'namespace_billing_' + what, bill
		case ['object', 'bucket']:
			bucket = buckets[namespaces[a['namespace']]['name'], a['name']] = {'name': a['name'], 'namespace': a['namespace']}
			return 'object_bucket', bucket
		case ['object', 'bucket', name, 'deactivate']:
			del buckets[a['namespace'], name]
		case ['vdc', 'users']:
			mgmt_users[a['userId']] = a
			return 'mgmt_user_info', a
		case ['vdc', 'users', name, 'deactivate']:
			del mgmt_users[name]
		case ['object', 'users']:
			users[a['user']] = {'namespace': namespaces[a['namespace']]['name'], 'name': a['user'], 'locked': 'false'}
			keys[a['user']] = {}
			return call(post, '/object/user-secret-keys/' + a['user'], {}, token)
		case ['object', 'user-secret-keys', name] if post:
			old = keys[name].get('secretKey1')
			keys[name] = {'secretKey1': secrets.token_hex(20),
				'secretKey2': None if a.get('existingKeyExpiryTimeMins') == '0' else old}
			return 'user_secret_key', {'secretKey': keys[name]['secretKey1']}
		case ['object', 'user-secret-keys', name, *_]:
			return 'user_secret_keys', keys[name]
		case ['object', 'users', name, 'info']:
			return 'user', users[name]
		case ['object', 'users', 'deactivate']:
			del users[a['user']], keys[a['user']]
		case ['object', 'namespaces', 'namespace']:
			ns = namespaces[a['namespace']] = {'id': a.get('id'), 'name': a['namespace'],
				'defaultDataServicesVpool': a.get('defaultDataServicesVpool')}
			return 'namespace', ns
		case ['object', 'namespaces', 'namespace', name]:
			return 'namespace', namespaces[name]
		case ['object', 'namespaces', 'namespace', name, 'deactivate']:
			del namespaces[name]
		case ['object', 'namespaces']:
			names = [n for n in sorted(namespaces) if n.startswith(a.get('name', '')) and n >= a.get('marker', '')]
			limit = int(a.get('limit', len(names)))
			return 'namespaces', {'namespaces': [namespaces[n] for n in names[:limit]], 'nextMarker': names[limit:limit + 1]}
		case ['vdc', 'data-service', 'vpools']:
			return 'data_service_vpools', {'vpools': [{'id': g, 'name': g} for g in GROUPS]}
		case _:
			raise KeyError(path)


class Handler(BaseHTTPRequestHandler):
	def do_GET(self):
		url, token = urlsplit(self.path), self.headers.get('X-SDS-AUTH-TOKEN')
		body = self.rfile.read(int(self.headers.get('Content-Length', 0))) or '<_/>'
		code, reply = 200, None
		if url.path == '/login' and self.headers.get('Authorization') == BASIC:
			tokens.add(token := secrets.token_hex(16))
		elif url.path == '/login' or token not in tokens:
			code = 401
		else:
			try:
				a = dict(parse_qsl(url.query), **{c.tag: c.text for c in ET.fromstring(body)})
				reply = call(self.command == 'POST', url.path, a, token)
			except KeyError:
				code = 404
		self.send_response(code)
		if token in tokens:
			self.send_header('X-SDS-AUTH-TOKEN', token)
		self.send_header('Content-Type', 'application/xml')
		self.end_headers()
		self.wfile.write(ET.tostring(xml(*reply)) if reply else b'')

	do_POST = do_GET

	def log_message(self, *args):
		pass


server = ThreadingHTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
print(server.server_address[1], flush=True)
server.serve_forever()
