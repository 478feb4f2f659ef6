// Stand-in for the app's back end (local runs and tests only). One HTTP server on 127.0.0.1 that
// plays every service the app calls, one path prefix each (/auth, /graphql, /cache, /push, /api,
// /device, /drm, /ipify, /geo, /naver, /rest/<sub>, /web, /files, ws /chat), answering from an in-memory
// store seeded from data.json. Each area adds its routes as a module under routes/, listed below.
'use strict';
const http = require('http');
const { PORT, store, reset, send, readBody, parseBody } = require('./lib');

const routes = [];
// route('GET', '/auth/users/:uuid', handler): handler(ctx) gets {req, res, params, query, body}
// and returns [status, body(, contentType)] or nothing when it answered res itself.
function route(method, pattern, handler) {
  const keys = [];
  const re = new RegExp('^' + pattern.replace(/:(\w+)/g, (_, k) => (keys.push(k), '([^/]+)')).replace(/\*$/, '(.*)') + '$');
  if (pattern.endsWith('*')) keys.push('rest');
  routes.push({ method, re, keys, handler });
}

// Tests: POST /admin/fail {path, status, body} makes the next request to a path under path answer
// status with body (JSON) or, with no body, an HTML error page; GET /admin/fail?path= says if it is
// still waiting.
const failing = new Map();
route('GET', '/health', () => [200, { status: 'UP' }]);
route('POST', '/admin/reset', () => (reset(), failing.clear(), [200, { reset: true }]));
route('POST', '/admin/fail', ({ body }) => (failing.set(body.path, body), [200, { failing: body.path }]));
route('GET', '/admin/fail', ({ query }) => [200, { waiting: failing.has(query.path) }]);

for (const mod of ['auth', 'graphql', 'api', 'rest', 'web', 'native', 'concert', 'menu']) require(`./routes/${mod}`)(route);

const server = http.createServer(async (req, res) => {
  const url = new URL(req.url, 'http://127.0.0.1');
  const path = url.pathname.replace(/(.)\/$/, '$1');
  const fail = [...failing.keys()].find((p) => path.startsWith(p) && !path.startsWith('/admin/'));
  if (fail) {
    const { status, body } = failing.get(fail);
    failing.delete(fail);
    return body === undefined ? send(res, Number(status), '<html><body><h1>Server error</h1></body></html>', 'text/html; charset=utf-8') : send(res, Number(status), body);
  }
  const hit = routes.find((r) => (r.method === req.method || (r.method === 'GET' && req.method === 'HEAD')) && r.re.test(path));
  if (!hit) return send(res, 404, { error: 'not_found', path });
  const m = hit.re.exec(path);
  const params = Object.fromEntries(hit.keys.map((k, i) => [k, decodeURIComponent(m[i + 1])]));
  try {
    const buf = await readBody(req);
    const ctx = { req, res, params, query: Object.fromEntries(url.searchParams), body: parseBody(req, buf), raw: buf, store };
    const out = await hit.handler(ctx);
    if (out) send(res, out[0], out[1], out[2]);
  } catch (e) {
    console.error(e);
    if (!res.headersSent) send(res, 500, { error: 'server_error', message: e.message });
  }
});

require('./chat')(server);
reset();
server.listen(PORT, '127.0.0.1', () => console.log(`stand-in server listening on http://127.0.0.1:${PORT}`));
