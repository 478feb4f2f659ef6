// Stand-in for the app's back end (local runs and tests only): the auth service (authURL = /auth;
// also under /rest/auth for the native generation). Tokens, users, sign-in by channel, sign-up
// with e-mail certification.
'use strict';
const crypto = require('crypto');
const { SETTINGS, store, kst, issueTokens, signedIn, findUser, verifyJwt } = require('../lib');

const CHANNEL_CODE = { line: 'LN', google: 'GG', apple: 'AP', facebook: 'FB', kakao: 'KK', naver: 'NV' };
const MAIL_TTL_MS = 10 * 60 * 1000;

// The account a channel's sign-in hands over: an OpenID id_token (JWT; its signature belongs to the
// provider and is not checked here) gives sub/email/picture, any other token string is the id.
function channelAccount(channel, body) {
  if (channel === 'kakao' || channel === 'naver') return { id: String(body.id || ''), email: body.email || '', picture: body.profile_image || '' };
  const token = String(body.id_token || body.access_token || '');
  const parts = token.split('.');
  if (parts.length === 3) {
    try {
      const p = JSON.parse(Buffer.from(parts[1], 'base64url').toString('utf8'));
      return { id: String(p.sub || ''), email: p.email || '', picture: p.picture || '' };
    } catch (e) { /* not a JWT: the token is the id */ }
  }
  return { id: token, email: '', picture: '' };
}

// Apple hands the sign-up only the e-mail, so an Apple account is known by its e-mail.
function findAccount(channel, id, email) {
  return store.users.find((u) => u.join_channel === channel && (channel === 'apple' ? u.email === email : u.channel_id === id));
}

function userInfo(u) {
  const { sendbird_access_token, ...info } = u;
  return { ...info, join_channel_code: CHANNEL_CODE[u.join_channel] || '' };
}

module.exports = (route) => {
  for (const base of ['/auth', '/rest/auth']) {
    route('POST', `${base}/oauth/token`, ({ req, body }) => {
      if (req.headers.authorization !== SETTINGS.authBasic) return [401, { error: 'unauthorized', error_description: 'bad client credentials' }];
      if (body.grant_type !== 'refresh_token') return [400, { error: 'unsupported_grant_type' }];
      const held = store.refresh_tokens.find((t) => t.token === body.refresh_token);
      const payload = held && verifyJwt(held.token);
      const user = payload && findUser(held.uuid);
      if (!user) return [400, { error: 'invalid_grant', error_description: 'invalid refresh token' }];
      return [200, issueTokens(user)];
    });

    route('GET', `${base}/users/:uuid`, signedIn(({ user, params }) => (
      user.uuid === params.uuid ? [200, userInfo(user)] : [403, { error: 'access_denied' }])));

    route('POST', `${base}/users/app/:channel`, ({ req, params, body }) => {
      const channel = params.channel;
      if (!CHANNEL_CODE[channel]) return [404, { error: 'unknown_channel' }];
      if ((channel === 'kakao' || channel === 'naver') && req.headers['app-key'] !== SETTINGS.appKey) return [401, { error: 'bad_app_key' }];
      const acc = channelAccount(channel, body);
      if (!acc.id && !acc.email) return [400, { error: 'no_account' }];
      const user = findAccount(channel, acc.id, acc.email);
      if (user) return [200, issueTokens(user)];
      return [200, { id: channel === 'apple' ? '' : acc.id, email: acc.email, profile_image_uri: acc.picture }];
    });

    route('POST', `${base}/users/nickname`, ({ body }) => {
      const nick = String(body.nickname || '').trim().toLowerCase();
      if (store.banned_nicknames.some((w) => nick.includes(w))) return [200, { banned: true }];
      return [200, { duplicated: store.users.some((u) => u.nickname.toLowerCase() === nick) }];
    });

    route('POST', `${base}/certifications/email/regist`, ({ body }) => {
      const email = String(body.email || '').trim();
      if (!/^[^@\s]+@[^@\s]+\.[^@\s]+$/.test(email)) return [400, { error: 'invalid_email' }];
      if (store.users.some((u) => u.email === email)) return [409, { error: 'email_in_use' }];
      const code = String(crypto.randomInt(0, 1e6)).padStart(6, '0');
      const expires = Date.now() + MAIL_TTL_MS;
      store.mail[email] = { email, code, type_code: 'REG', expires, expire_datetime: kst(expires), certified: false };
      console.log(`mail to ${email}: certification code ${code}`);
      return [200, { expire_datetime: kst(expires) }];
    });

    route('GET', `${base}/certifications/email/:code`, ({ params, query }) => {
      const rec = store.mail[query.email];
      if (!rec || rec.code !== params.code || rec.type_code !== (query.type_code || 'REG')) return [400, { error: 'code_mismatch' }];
      if (rec.expires < Date.now()) return [400, { error: 'code_expired' }];
      rec.certified = true;
      return [200, { email: rec.email, certified: true }];
    });

    route('POST', `${base}/users/:channel/app/userinfo`, ({ params, body }) => {
      const channel = params.channel;
      if (!CHANNEL_CODE[channel]) return [404, { error: 'unknown_channel' }];
      const { id = '', email, nickname, country_code } = body;
      if (!email || !nickname || !country_code) return [400, { error: 'missing_field' }];
      if (!body.use_agreed_datetime || !body.info_collection_consented_datetime) return [400, { error: 'terms_not_agreed' }];
      if (channel !== 'apple' && !id) return [400, { error: 'missing_id' }];
      if (findAccount(channel, id, email)) return [409, { error: 'already_joined' }];
      if (store.users.some((u) => u.nickname.toLowerCase() === nickname.toLowerCase())) return [409, { error: 'nickname_in_use' }];
      if (body.certification_no !== undefined) {
        const rec = store.mail[email];
        if (!rec || !rec.certified || rec.code !== body.certification_no) return [400, { error: 'email_not_certified' }];
      }
      const user = {
        uuid: crypto.randomUUID(), join_channel: channel, channel_id: id, email, nickname, country_code,
        name: body.name || '', phonetic_name: body.phonetic_name || null, phone_no: body.phone_no || null,
        birthday: body.birthday || null, profile_image_uri: body.profile_image_uri || '',
        use_agreed_datetime: body.use_agreed_datetime, info_collection_consented_datetime: body.info_collection_consented_datetime,
        identification_datetime: body.identification_datetime || null,
        marketing_consented_datetime: body.marketing_consented_datetime || null,
        night_marketing_consented_datetime: body.night_marketing_consented_datetime || null,
        account_locked: 'FALSE', test_user_yn: 'N', chat_ban: false,
        sendbird_access_token: crypto.randomBytes(20).toString('hex'), reg_datetime: kst(),
      };
      store.users.push(user);
      delete store.mail[email];
      return [200, issueTokens(user)];
    });
  }

  // Naver's profile API (R.string.naverProfileURL): one stand-in Naver account for the Naver SDK
  // stand-in's access token, Naver's refusal for any other.
  route('GET', '/naver/v1/nid/me', ({ req }) => (req.headers.authorization === `Bearer ${SETTINGS.naverToken}`
    ? [200, { resultcode: '00', message: 'success', response: { id: 'naver-1001', email: 'naver.user@example.com', profile_image: '' } }]
    : [401, { resultcode: '024', message: 'Authentication failed' }]));

  // Test support: the code last mailed to an address, and a token pair with a chosen lifetime.
  route('GET', '/admin/mail', ({ query }) => {
    const rec = store.mail[query.email];
    return rec ? [200, { email: rec.email, code: rec.code, expire_datetime: rec.expire_datetime }] : [404, { error: 'no_mail' }];
  });
  route('POST', '/admin/token', ({ body }) => {
    const user = findUser(body.uuid);
    return user ? [200, issueTokens(user, Number(body.ttl || SETTINGS.accessTtl))] : [404, { error: 'no_user' }];
  });
};
