// Stand-in for the app's back end (local runs and tests only): shared helpers of the stand-in
// server — the in-memory store seeded from data.json, JWT tokens, request body parsing, dates.
'use strict';
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

const PORT = Number(process.env.STUB_PORT || 18080);
const BASE = `http://127.0.0.1:${PORT}`;
// Settings the app's res/values/settings.xml must agree with.
const SETTINGS = {
  authBasic: process.env.STUB_AUTH_BASIC || 'Basic YXBwOnNlY3JldA==', // R.string.auth_basic
  appKey: process.env.STUB_APP_KEY || 'app-key', // R.string.auth_app_key
  graphqlToken: process.env.STUB_GRAPHQL_TOKEN || 'graphql-token', // R.string.graphqlJWT
  naverToken: process.env.STUB_NAVER_TOKEN || 'stand-in-naver-token', // NaverIdLoginSDK stand-in's access token
  inicisKey: process.env.STUB_INICIS_KEY || 'inicis-key', // R.string.inicis_key
  jwtSecret: process.env.STUB_JWT_SECRET || 'stand-in-jwt-secret',
  accessTtl: Number(process.env.STUB_ACCESS_TTL || 3600),
  refreshTtl: Number(process.env.STUB_REFRESH_TTL || 30 * 24 * 3600),
};

// ---- dates: the service speaks Korean wall time (UTC+9) ----
const KST = 9 * 3600 * 1000;
function kst(ms = Date.now()) { return new Date(ms + KST).toISOString().slice(0, 19); } // yyyy-MM-ddTHH:mm:ss
const UNIT = { m: 60e3, h: 3600e3, d: 86400e3 };
// "@+2d", "@-90m": a time relative to the moment the seed is loaded.
function resolveSeed(v) {
  if (typeof v === 'string') {
    const m = /^@([+-]\d+)([mhd])$/.exec(v);
    if (m) return kst(Date.now() + Number(m[1]) * UNIT[m[2]]);
    return v.split('{base}').join(BASE);
  }
  if (Array.isArray(v)) return v.map(resolveSeed);
  if (v && typeof v === 'object') {
    const o = {};
    for (const k of Object.keys(v)) o[k] = resolveSeed(v[k]);
    return o;
  }
  return v;
}
const spaced = (t) => (t ? t.replace('T', ' ') : t); // yyyy-MM-dd HH:mm:ss for the native REST

// ---- the store ----
const store = {};
function reset() {
  const seed = resolveSeed(JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8')));
  for (const k of Object.keys(store)) delete store[k];
  Object.assign(store, { mail: {}, pushDevices: {}, pushLogs: [], devices: [], statistics: [], chat: {}, seq: 1000 }, seed);
}
const nextId = () => ++store.seq; // ids for records the calls create

// ---- JWT (HS256) ----
const b64u = (b) => Buffer.from(b).toString('base64url');
function signJwt(payload) {
  const head = b64u(JSON.stringify({ alg: 'HS256', typ: 'JWT' }));
  const body = b64u(JSON.stringify(payload));
  const sig = crypto.createHmac('sha256', SETTINGS.jwtSecret).update(`${head}.${body}`).digest('base64url');
  return `${head}.${body}.${sig}`;
}
// Payload of a token this server signed and that has not expired, else null.
function verifyJwt(token) {
  const p = String(token || '').split('.');
  if (p.length !== 3) return null;
  const sig = crypto.createHmac('sha256', SETTINGS.jwtSecret).update(`${p[0]}.${p[1]}`).digest('base64url');
  if (sig.length !== p[2].length || !crypto.timingSafeEqual(Buffer.from(sig), Buffer.from(p[2]))) return null;
  try {
    const payload = JSON.parse(Buffer.from(p[1], 'base64url').toString('utf8'));
    return payload.exp && payload.exp * 1000 < Date.now() ? null : payload;
  } catch (e) { return null; }
}
const findUser = (uuid) => store.users.find((u) => u.uuid === uuid);

// Issues a fresh token pair for a user and keeps the refresh token as the only valid one it has.
function issueTokens(user, ttl = SETTINGS.accessTtl) {
  const now = Math.floor(Date.now() / 1000);
  const claims = { user_name: user.uuid, user_nickname: user.nickname, country_code: user.country_code };
  const jti = crypto.randomUUID();
  const access = signJwt({ ...claims, authorities: ['ROLE_USER'], scope: ['read', 'write'], jti, iat: now, exp: now + ttl });
  const refresh = signJwt({ ...claims, ati: jti, jti: crypto.randomUUID(), iat: now, exp: now + SETTINGS.refreshTtl });
  store.refresh_tokens = store.refresh_tokens.filter((t) => t.uuid !== user.uuid).concat({ token: refresh, uuid: user.uuid });
  return {
    access_token: access, token_type: 'bearer', refresh_token: refresh, expires_in: ttl, scope: 'read write',
    uuid: user.uuid, user_nickname: user.nickname, country_code: user.country_code,
    profile_image_uri: user.profile_image_uri || '', sendbird_access_token: user.sendbird_access_token,
    test_user_yn: user.test_user_yn || 'N', jti,
  };
}

// The user a request's "Authorization: Bearer <access token>" names, or null.
function bearerUser(req) {
  const m = /^Bearer (.+)$/.exec(req.headers.authorization || '');
  const p = m && verifyJwt(m[1]);
  return (p && p.user_name && findUser(p.user_name)) || null;
}

// Wraps a handler that needs a signed-in user: ctx.user, or 401 (which makes the app refresh its token).
const signedIn = (handler) => (ctx) => {
  const user = bearerUser(ctx.req);
  return user ? handler({ ...ctx, user }) : [401, { isSuccess: false, error: 'invalid_token' }];
};

// ---- HTTP helpers ----
function send(res, status, body, type) {
  const text = typeof body === 'string' || Buffer.isBuffer(body) ? body : JSON.stringify(body);
  res.writeHead(status, { 'Content-Type': type || 'application/json; charset=utf-8', Date: new Date().toUTCString() });
  res.end(text);
}
function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    req.on('data', (c) => chunks.push(c));
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}
// JSON, form-urlencoded or multipart body as an object; multipart file parts as {filename, type, data}.
function parseBody(req, buf) {
  const type = req.headers['content-type'] || '';
  if (!buf.length) return {};
  if (type.startsWith('multipart/form-data')) {
    const boundary = /boundary=("?)([^";]+)\1/.exec(type)[2];
    const out = {};
    const sep = Buffer.from(`--${boundary}`);
    let pos = buf.indexOf(sep);
    while (pos >= 0) {
      const start = pos + sep.length + 2;
      const next = buf.indexOf(sep, start);
      if (next < 0) break;
      const part = buf.subarray(start, next - 2);
      const headEnd = part.indexOf('\r\n\r\n');
      const head = part.subarray(0, headEnd).toString('utf8');
      const data = part.subarray(headEnd + 4);
      const name = /name="([^"]*)"/.exec(head)[1];
      const filename = /filename="([^"]*)"/.exec(head);
      const ctype = /content-type:\s*(\S+)/i.exec(head);
      out[name] = filename ? { filename: filename[1], type: ctype ? ctype[1] : '', data } : data.toString('utf8');
      pos = next;
    }
    return out;
  }
  const text = buf.toString('utf8');
  if (type.includes('json') || /^\s*[{[]/.test(text)) {
    try { return JSON.parse(text); } catch (e) { /* falls through to form fields */ }
  }
  return Object.fromEntries(new URLSearchParams(text));
}

// Stores an uploaded file under files/upload/ and answers its path below /files.
function saveUpload(kind, file) {
  const ext = (path.extname(file.filename || '') || '.bin').toLowerCase();
  const rel = `upload/${kind}/${crypto.randomUUID()}${ext}`;
  const abs = path.join(__dirname, 'files', rel);
  fs.mkdirSync(path.dirname(abs), { recursive: true });
  fs.writeFileSync(abs, file.data);
  return rel;
}

// Picks the row of a language list for lang, falling back to en, then to the first row.
const pickLang = (rows, lang) => rows.find((r) => r.lang === lang) || rows.find((r) => r.lang === 'en') || rows[0] || {};

module.exports = {
  PORT, BASE, SETTINGS, store, reset, nextId, kst, spaced, signJwt, verifyJwt, findUser, issueTokens,
  bearerUser, signedIn, send, readBody, parseBody, saveUpload, pickLang,
};
