// Stand-in for the app's back end (local runs and tests only): the web page MainActivity's WebView
// loads (mainURL = /web; web/index.html drives the app through window.android.postMessage), the
// ticket lookup that page makes, the static files the data names (/files/<path>), and the identity
// check CertifyActivity opens (/certify/auth, a form standing in for the outside service) with its
// return page (inicis_return_url = /web/certify) that hands the result to the app.
'use strict';
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const { SETTINGS, store, bearerUser } = require('../lib');
const { isFree } = require('./api');

const FILES = path.join(__dirname, '..', 'files');
const TYPES = { '.html': 'text/html; charset=utf-8', '.png': 'image/png', '.gif': 'image/gif', '.m3u8': 'application/vnd.apple.mpegurl', '.ts': 'video/mp2t', '.mpd': 'application/dash+xml', '.jpg': 'image/jpeg', '.js': 'text/javascript' };

function file(res, abs) {
  if (!fs.existsSync(abs) || !fs.statSync(abs).isFile()) return [404, { error: 'not_found' }];
  res.writeHead(200, { 'Content-Type': TYPES[path.extname(abs)] || 'application/octet-stream' });
  res.end(fs.readFileSync(abs));
  return null;
}

// The stream kinds a viewer may play: what the user's ticket covers, or every kind the concert
// has when it is free. The page hands them to goVideo as singleType/multiType.
function streamTypes(user, c) {
  const t = user && store.tickets.find((x) => x.uuid === user.uuid && x.ci_idx === c.ci_idx);
  const all = isFree(c);
  const single = (all || (t && t.single_4k_yn === 'Y')) && (c.single_4k_url || c.single_4k_dash_url) ? '4ksingle'
    : (all || (t && t.single_yn === 'Y')) && (c.single_hd_url || c.single_hd_dash_url) ? 'single' : '';
  const multi = (all || (t && t.multi_yn === 'Y')) ? (c.multi_4k_url ? '4kmulti' : c.multi_hd_url ? 'multi' : '') : '';
  return { ciIdx: c.ci_idx, free: all, ticket: !!t, singleType: single, multiType: multi };
}

const esc = (v) => String(v ?? '').replace(/[&<>"']/g, (c) => `&#${c.charCodeAt(0)};`);
const page = (body) => [200, `<!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"></head><body>${body}</body></html>`, 'text/html; charset=utf-8'];

module.exports = (route) => {
  // The identity check: the request is signed with authHash = sha256(mid + mTxId + key); the person
  // enters name, phone and birthday, which go to successUrl with resultCode 0000.
  route('POST', '/certify/auth', ({ body }) => {
    const hash = crypto.createHash('sha256').update(`${body.mid}${body.mTxId}${SETTINGS.inicisKey}`).digest('hex');
    if (body.authHash !== hash) return page(`<p>authHash mismatch</p><a href="${esc(body.failUrl)}">back</a>`);
    return page(`<form method="post" action="${esc(body.successUrl)}"><input type="hidden" name="resultCode" value="0000">
      <input type="hidden" name="mTxId" value="${esc(body.mTxId)}"><input name="userName" placeholder="name" required>
      <input name="userPhone" placeholder="phone" required><input name="userBirthday" placeholder="yyyyMMdd" required>
      <button>OK</button></form><a href="${esc(body.failUrl)}">cancel</a>`);
  });
  route('POST', '/web/certify', ({ body }) => {
    const arg = { resultCode: body.resultCode, userName: body.userName, userPhone: body.userPhone, userBirthday: body.userBirthday };
    const msg = JSON.stringify(JSON.stringify({ action: 'getAuthResult', arg })).replace(/</g, '\\u003c');
    return page(`<script>window.android.postMessage(${msg});</script>`);
  });
  route('GET', '/web', ({ res }) => file(res, path.join(__dirname, '..', 'web', 'index.html')));
  route('GET', '/web/tickets', ({ req }) => {
    const user = bearerUser(req);
    return [200, store.contents_info.map((c) => streamTypes(user, c))];
  });
  // Any other page under /web (push links such as /web/CONCERT/1) is the same single page.
  route('GET', '/web/*', ({ res }) => file(res, path.join(__dirname, '..', 'web', 'index.html')));
  route('GET', '/files/*', ({ res, params }) => {
    const abs = path.normalize(path.join(FILES, params.rest));
    return abs.startsWith(FILES + path.sep) ? file(res, abs) : [404, { error: 'not_found' }];
  });
};
