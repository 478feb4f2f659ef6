// Stand-in for the app's back end (local runs and tests only): push registry (/push), public IP and
// geo lookup (/ipify, /geo), the api service (/api: profile upload, user stickers, statistics,
// hearts), concurrent-viewing devices (/device) and the DRM token service (/drm).
'use strict';
const crypto = require('crypto');
const { store, kst, spaced, signJwt, bearerUser, signedIn, saveUpload, pickLang, BASE } = require('../lib');

const ip = (req) => (req.socket.remoteAddress || '').replace(/^::ffff:/, '');
const countryOf = (addr) => (store.geo_ip.find((g) => addr.startsWith(g.prefix)) || { country_code: store.geo_default }).country_code;

// Hearts of a concert, shared with the native favourite API and the chat's heart frames.
function addHearts(ciIdx, n) {
  store.hearts[ciIdx] = (store.hearts[ciIdx] || 0) + n;
  return store.hearts[ciIdx];
}

// Sticker packs a user may use: every pack that is not limited, and limited ones the user holds
// until their end time.
function userStickers(user, lang) {
  const held = store.user_stickers.filter((s) => s.uuid === user.uuid && s.use_end_dt > kst());
  return store.sticker_info
    .filter((s) => s.use_yn === 'Y' && s.del_yn === 'N' && (s.limit_yn === 'N' || held.some((h) => h.si_idx === s.si_idx)))
    .map((s) => {
      const h = held.find((x) => x.si_idx === s.si_idx);
      return { usIdx: h ? h.us_idx : null, siIdx: s.si_idx, useEndDt: h ? spaced(h.use_end_dt) : null, stickerName: pickLang(s.sticker_langs, lang).sticker_name, limitYn: s.limit_yn };
    });
}

// A user may watch a concert that is free or for which a ticket is held.
const holdsTicket = (user, ciIdx) => store.tickets.some((t) => t.uuid === user.uuid && t.ci_idx === ciIdx);
const isFree = (c) => c.contents_goods.some((g) => g.free_yn === 'Y');

// Custom data the DRM licence server gets with a key request: signed, for one user, one stream,
// until exp ("yyyy-MM-dd-HH:mm:ss", Korean time), for a stream of a concert the user may watch.
const STREAMS = ['single_hd_dash_url', 'single_4k_dash_url', 'single_hd_url', 'single_4k_url', 'multi_hd_url', 'multi_4k_url'];
function drmCustomData(user, url, exp, uhd) {
  if (!/^\d{4}-\d\d-\d\d-\d\d:\d\d:\d\d$/.test(exp || '') || exp.replace(/-(?=\d\d:)/, 'T') <= kst()) return [400, { error: 'bad_exp' }];
  const using = store.contents_info.filter((x) => STREAMS.some((k) => x[k] && x[k] === url));
  if (!using.length) return [404, { error: 'unknown_stream' }];
  const c = using.find((x) => isFree(x) || holdsTicket(user, x.ci_idx));
  if (!c) return [403, { error: 'no_ticket' }];
  return [200, Buffer.from(signJwt({ user: user.uuid, ci_idx: c.ci_idx, url, uhd: uhd === 'true', exp })).toString('base64'), 'text/plain; charset=utf-8'];
}

// The licence token of a concert for the native pages: the custom data of its main stream, valid 8 hours.
function drmTokenFor(user, ciIdx) {
  const c = store.contents_info.find((x) => x.ci_idx === ciIdx);
  if (!c) return [404, { error: 'no_contents' }];
  const exp = kst(Date.now() + 8 * 3600e3).replace('T', '-');
  return drmCustomData(user, c.single_hd_dash_url || c.single_hd_url, exp, 'false');
}

module.exports = (route) => {
  // ---- push ----
  route('GET', '/push/device/:token/:os', ({ params }) => {
    const d = store.pushDevices[`${params.token}/${params.os}`];
    return d ? [200, d] : [404, { error: 'no_device' }];
  });
  route('POST', '/push/device', ({ body }) => {
    if (!body.deviceToken || !body.osType) return [400, { error: 'missing_field' }];
    const d = { ...body, regDt: kst() };
    store.pushDevices[`${body.deviceToken}/${body.osType}`] = d;
    return [201, d];
  });
  route('PUT', '/push/device/:token/:os', ({ req, params, body }) => {
    const key = `${params.token}/${params.os}`;
    if (!store.pushDevices[key]) return [404, { error: 'no_device' }];
    if (body.userUuid && (!bearerUser(req) || bearerUser(req).uuid !== body.userUuid)) return [401, { error: 'invalid_token' }];
    store.pushDevices[key] = { ...store.pushDevices[key], ...body, updDt: kst() };
    return [200, store.pushDevices[key]];
  });
  route('POST', '/push/log', ({ body }) => {
    if (body.piIdx == null || !body.deviceToken) return [400, { error: 'missing_field' }];
    store.pushLogs.push({ ...body, regDt: kst() });
    return [201, { count: store.pushLogs.length }];
  });

  // ---- public IP and geo ----
  route('GET', '/ipify', ({ req }) => [200, { ip: ip(req) }]);
  route('GET', '/geo/ip/:ip', ({ params }) => [200, { ip: params.ip, country_code: countryOf(params.ip) }]);

  // ---- api ----
  route('POST', '/api/profile', ({ body }) => {
    const file = body.attachFile;
    if (!file || !file.data || !/^image\//.test(file.type || 'image/')) return [400, { isSuccess: false, message: 'attachFile image required' }];
    return [200, { isSuccess: true, profileImageUri: `${BASE}/files/${saveUpload('profile', file)}` }];
  });
  route('GET', '/api/sticker', signedIn(({ user, query }) => [200, { isSuccess: true, userStickerList: userStickers(user, query.lang) }]));
  route('POST', '/api/device', signedIn(({ user, body }) => {
    store.statistics.push({ uuid: user.uuid, ciIdx: Number(body.ciIdx), platform: body.platform, clientDeviceUuid: body.clientDeviceUuid, regDt: kst() });
    return [200, { isSuccess: true }];
  }));
  route('POST', '/api/heart', signedIn(({ body }) => {
    const ciIdx = Number(body.ciIdx), n = Number(body.heartCnt);
    if (!store.contents_info.some((c) => c.ci_idx === ciIdx) || !(n > 0)) return [400, { isSuccess: false }];
    return [200, { isSuccess: true, heartCnt: addHearts(ciIdx, n) }];
  }));
  route('GET', '/api/heart/:ciIdx', ({ params }) => [200, { isSuccess: true, ciIdx: Number(params.ciIdx), heartCnt: store.hearts[params.ciIdx] || 0 }]);

  // ---- concurrent viewing: one device per user and concert ----
  route('POST', '/device/devices', signedIn(({ user, body }) => {
    const reg = { uuid: crypto.randomUUID(), user_uuid: user.uuid, device_uuid: body.device_uuid, ci_idx: Number(body.concert_id), info: body, reg_dt: kst() };
    store.devices.push(reg);
    return [201, { uuid: reg.uuid }];
  }));
  // NG when the registration is unknown, or when the user has since registered another device on
  // that concert.
  route('GET', '/device/devices/:uuid/:ciIdx', signedIn(({ user, params }) => {
    const reg = store.devices.find((d) => d.uuid === params.uuid && d.user_uuid === user.uuid);
    const latest = store.devices.filter((d) => d.user_uuid === user.uuid && d.ci_idx === Number(params.ciIdx)).pop();
    const ok = reg && (!latest || latest.device_uuid === reg.device_uuid);
    return [200, { status: ok ? 'OK' : 'NG' }];
  }));

  // ---- DRM ----
  route('GET', '/drm/assertion/generator', signedIn(({ user, query }) => drmCustomData(user, query.url, query.exp, query.uhd)));
  // A licence server: this stand-in issues no content keys, it refuses every licence request.
  route('POST', '/drm/license', () => [403, { error: 'license_refused', message: 'the stand-in licence server issues no licences' }]);
};
module.exports.addHearts = addHearts;
module.exports.holdsTicket = holdsTicket;
module.exports.isFree = isFree;
module.exports.drmTokenFor = drmTokenFor;
module.exports.userStickers = userStickers;
